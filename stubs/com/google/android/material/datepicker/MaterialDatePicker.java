package com.google.android.material.datepicker;

/** Stand-in for Material's MaterialDatePicker: its input mode, 1 calendar or 2 text. */
public class MaterialDatePicker {
    public int inputMode = 1;

    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }
}
