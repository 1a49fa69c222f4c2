/*
 * Debug messages always go straight to logcat.
 */
package worklog;

import android.util.Log;

/** Stand-in for a work scheduler's logger: writes to android.util.Log. */
public class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
