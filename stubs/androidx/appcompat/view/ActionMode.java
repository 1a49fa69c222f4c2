package androidx.appcompat.view;

/** Stand-in for AppCompat's ActionMode: finishing ends the mode. */
public class ActionMode {
    public boolean finished;

    public void finish() {
        // Only sets the flag; AppCompat's modes also notify their callback.
        finished = true;
    }
}
