package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for androidx.activity's ActivityResultLauncher: launch(intent) starts the intent from its activity. */
public class ActivityResultLauncher {
    /**
     * launch here calls startActivity, so no result ever comes back, unlike androidx, which
     * delivers one to a callback.
     */
    public final Activity activity;

    public ActivityResultLauncher(Activity activity) {
        this.activity = activity;
    }

    public void launch(Intent intent) {
        activity.startActivity(intent);
    }
}
