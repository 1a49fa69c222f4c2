package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;

/**
 * Stand-in for the mobile ads SDK's AppOpenAd. Plain, never a network call: a load fails when no
 * network is connected, else it delivers a loaded ad; both are posted to the main looper.
 */
public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // AppOpenAd has no setFullScreenContentCallback here, unlike the SDK, so its shows report
        // nothing unless callbackHolder is set.
        deliver(context, () -> callback.onAdLoaded(new AppOpenAd()),
                () -> callback.onAdFailedToLoad(new AdError("No network connection")));
    }

    /** Stand-in for the app-open load callback. */
    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdFailedToLoad(AdError error);

        public abstract void onAdLoaded(Object ad);
    }
}
