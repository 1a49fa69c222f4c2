package com.bumptech.glide;

import android.text.InputFilter;

/**
 * Stand-in for emoji2's helper base (shipped under the obfuscated name com.bumptech.glide.c; it is not
 * Glide): enable or disable emoji, add or remove the emoji input filter, and react to the text's
 * all-caps setting.
 */
public abstract class c {
    public abstract void r(boolean enabled);

    public abstract InputFilter[] i(InputFilter[] filters);

    public abstract void q(boolean isSuccess);
}
