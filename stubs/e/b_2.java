package e;

import android.content.DialogInterface;

/** Stand-in for AppCompat's alert parameters (obfuscated e.b_2): what the dialog builder shows. */
public class b_2 {
    public CharSequence f; // title
    public CharSequence d; // message
    public CharSequence g; // positive button text
    public DialogInterface.OnClickListener h;
    public CharSequence i; // negative button text
    public DialogInterface.OnClickListener j;
}
