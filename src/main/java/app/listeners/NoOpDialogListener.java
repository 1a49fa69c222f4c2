package app.listeners;

import android.content.DialogInterface;

/**
 * Does nothing on click, so the button only dismisses the dialog.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes on its own.
    }
}
