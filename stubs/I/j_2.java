package I;

import android.app.AlertDialog;
import android.content.Context;

import e.b_2;

/** Stand-in for AppCompat's AlertDialog.Builder (obfuscated I.j_2): builds a real android.app.AlertDialog. */
public class j_2 {
    public final Context context;
    public final b_2 d = new b_2();

    public j_2(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context)
                .setTitle(d.f)
                .setMessage(d.d)
                .setPositiveButton(d.g, d.h)
                .setNegativeButton(d.i, d.j)
                .create();
    }
}
