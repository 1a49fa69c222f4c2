/*
 * Dialog button handler that deletes the activity's cache directory. Only when the deletion
 * reports success does it measure the directory again and show the new size as formatted text; any
 * exception is logged and the shown size stays as it was.
 */
package app.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MoreActivity;

public final class ClearCacheListener implements DialogInterface.OnClickListener {
    public final MoreActivity activity;

    public ClearCacheListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            if (MoreActivity.deleteRecursive(this.activity.getCacheDir())) {
                // Re-measuring keeps cacheSize in step with the disk, which matters because
                // MoreClickListener case 1 compares it against zero.
                this.activity.cacheSize = MoreActivity.getDirectorySize(this.activity.getCacheDir());
                this.activity.cacheSizeText.setText(MoreActivity.formatSize(this.activity.cacheSize));
            }
        } catch (Exception e) {
            Log.e("TAG", "An error occurred: " + e.getMessage(), e);
        }
    }
}
