package w1;

import android.content.Context;

/** Stand-in for the mobile ads SDK's AdSize (obfuscated f): a(context, width) is an adaptive banner of that width in dp. */
public class f {
    public final int width;

    public f(int width) {
        this.width = width;
    }

    public static f a(Context context, int width) {
        return new f(width);
    }
}
