package w1;

import android.content.Context;

/** Stand-in for the mobile ads SDK's AdView (obfuscated g_2): a blank banner view. */
public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
