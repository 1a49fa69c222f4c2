package adcallback;

import adsdk.AdError;

/** Stand-in for the app-open load callback of the mobile ads SDK. */
public abstract class AdCallbackBase {
    public abstract void onAdFailedToLoad(AdError error);

    public abstract void onAdLoaded(Object ad);
}
