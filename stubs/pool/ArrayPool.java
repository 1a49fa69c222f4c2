package pool;

/** Stand-in for emoji2's small object pool of a given size. */
public class ArrayPool {
    public final Object[] pool;

    public ArrayPool(int size) {
        this.pool = new Object[size];
    }
}
