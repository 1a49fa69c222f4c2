/*
 * Each getInstance call builds a new helper over the application context, so no activity is held;
 * all of them share the private app_prefs file that AppTestSupport.enableAds also writes.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences, where the splash stores consentGiven. */
public class PrefsHelper {
    public final SharedPreferences preferences;

    public PrefsHelper(Context context) {
        this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsHelper getInstance(Context context) {
        return new PrefsHelper(context.getApplicationContext());
    }
}
