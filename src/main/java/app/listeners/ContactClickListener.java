/*
 * Closes the contact screen or sends the e-mail, picked by mode.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.ContactUsActivity;

public final class ContactClickListener implements View.OnClickListener {
    @NonNull
    public final ContactUsActivity activity;
    /**
     * 0 closes the screen; every other value sends.
     */
    public final int mode;

    public ContactClickListener(@NonNull ContactUsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final ContactUsActivity activity = this.activity;

        // 0 = close the screen, other = send the e-mail
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                // Any exception from sendEmail is logged and the screen stays open.
                try {
                    activity.sendEmail();
                } catch (Exception e) {
                    Log.e("TAG", "An error occurred: " + e.getMessage(), e);
                }
                break;
            }
        }
    }

}
