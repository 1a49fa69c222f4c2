package inputconnection;

import android.text.Editable;
import android.view.inputmethod.InputConnection;

/**
 * Stand-in for emoji2's delete handling for input connections. Plain: with no emoji data no text holds
 * emoji spans to delete as a whole, so it never handles a delete and the wrapped connection does.
 */
public class InputConnectionDelegate {
    public static boolean handleDeleteSurroundingText(InputConnection inputConnection, Editable editable,
            int beforeLength, int afterLength, boolean inCodePoints) {
        return false;
    }
}
