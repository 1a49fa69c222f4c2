package com.google.android.material.datepicker;

/** Stand-in for Material's date picker (obfuscated k_2): its input mode Z, 1 calendar or 2 text, set by I(mode). */
public class k_2 {
    public int Z = 1;

    public void I(int inputMode) {
        Z = inputMode;
    }
}
