package androidx.recyclerview.widget;

/** Stand-in for androidx's GridLayoutManager: the number of columns. */
public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }
}
