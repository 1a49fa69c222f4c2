package adutil;

import android.os.Looper;

/** Stand-in for the mobile ads SDK's thread check. */
public class ThreadCheck {
    public static void ensureMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main UI thread.");
        }
    }
}
