package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the mobile ads SDK's InterstitialAdLoadCallback. */
public abstract class InterstitialAdLoadCallback {
    public abstract void onLoadFailed(LoadAdError failure);

    public abstract void onLoaded(Object ad);
}
