package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for androidx.activity's result launcher: A(intent) starts the intent from its activity. */
public class ActivityResultLauncher {
    public final Activity activity;

    public ActivityResultLauncher(Activity activity) {
        this.activity = activity;
    }

    public void A(Intent intent) {
        activity.startActivity(intent);
    }
}
