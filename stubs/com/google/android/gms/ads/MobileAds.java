package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads SDK's entry point. Plain: there is no SDK to start, so initialize(context) does nothing. */
public class MobileAds {
    public static void initialize(Context context) {
    }
}
