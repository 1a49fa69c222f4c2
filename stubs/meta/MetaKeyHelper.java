package meta;

import android.text.Editable;
import android.view.KeyEvent;

/**
 * Stand-in for emoji2's delete-key handling. Plain: with no emoji data no text holds emoji spans to
 * delete as a whole, so it never handles a key and the wrapped key listener does.
 */
public class MetaKeyHelper {
    public static boolean handleDelete(Editable editable, KeyEvent event, boolean forwardDelete) {
        return false;
    }
}
