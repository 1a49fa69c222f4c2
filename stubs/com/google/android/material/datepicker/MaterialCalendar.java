package com.google.android.material.datepicker;

/**
 * Stand-in for Material's MaterialCalendar: toggleVisibleSelector() switches its selector between days
 * (1) and years (2).
 */
public class MaterialCalendar {
    public int selector = 1;

    public void toggleVisibleSelector() {
        selector = selector == 1 ? 2 : 1;
    }
}
