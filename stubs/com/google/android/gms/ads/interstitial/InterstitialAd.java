package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.FullScreenAd;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd. Plain, never a network call: a load fails when no
 * network is connected, else it delivers a loaded ad; both are posted to the main looper.
 */
public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Any connected network gives a loaded ad here, unlike the SDK, where a load can still
        // fail for lack of fill.
        deliver(context, () -> callback.onLoaded(new InterstitialAd()),
                () -> callback.onLoadFailed(new LoadAdError("No network connection")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        callbackHolder.callback = callback;
    }
}
