package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads SDK's entry point. Plain: there is no SDK to start, so a(context) does nothing. */
public class MobileAds {
    public static void a(Context context) {
    }
}
