package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

/** Stand-in for the mobile ads SDK's internal settings: the request configuration, under its lock. */
public class MobileAdsSettings {
    private static final MobileAdsSettings INSTANCE = new MobileAdsSettings();
    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration;

    public static MobileAdsSettings getInstance() {
        return INSTANCE;
    }
}
