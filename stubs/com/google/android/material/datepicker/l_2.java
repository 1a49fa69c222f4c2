package com.google.android.material.datepicker;

/** Stand-in for Material's calendar view (obfuscated l_2): I() switches its selector between days (1) and years (2). */
public class l_2 {
    public int selector = 1;

    public void I() {
        selector = selector == 1 ? 2 : 1;
    }
}
