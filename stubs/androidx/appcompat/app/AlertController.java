package androidx.appcompat.app;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for AppCompat's AlertController: three buttons with their messages, and a handler on the
 * main looper that dismisses the dialog on message 1 and hands any other message to the listener it
 * carries.
 */
public class AlertController {
    public View primaryButton, secondaryButton, tertiaryButton;
    public Message primaryMessage, secondaryMessage, tertiaryMessage;
    public final DialogInterface dialogInterface;
    public final Handler handler;

    public AlertController(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.what == 1) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(dialogInterface, msg.what);
            }
            return true;
        });
    }

    /** What the dialog builder shows. */
    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
    }
}
