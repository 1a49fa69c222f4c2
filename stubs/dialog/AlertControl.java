package dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for AppCompat's alert controller: three buttons with their messages, and a handler on the
 * main looper that dismisses the dialog on message 1 and hands any other message to the listener it
 * carries.
 */
public class AlertControl {
    public View primaryButton, secondaryButton, tertiaryButton;
    public Message primaryMessage, secondaryMessage, tertiaryMessage;
    public final DialogInterface dialogInterface;
    public final Handler handler;

    public AlertControl(DialogInterface dialogInterface) {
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
}
