package adlog;

import android.util.Log;

/** Stand-in for the mobile ads SDK's logger: writes to android.util.Log. */
public class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(Throwable error) {
        Log.w("Ads", "Could not call remote method.", error);
    }
}
