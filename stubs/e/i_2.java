package e;

import android.app.Activity;

import androidx.activity.C_2;

import dialog.DialogHost;

/**
 * Stand-in for AppCompat's activity base (obfuscated e.i_2): a plain android.app.Activity that is a
 * DialogHost and hands out its back dispatcher. Back keeps the Activity's own behaviour (finish).
 */
public class i_2 extends Activity implements DialogHost {
    private final C_2 backDispatcher = new C_2();

    public C_2 i() {
        return backDispatcher;
    }
}
