package adload;

import adbase.LoadFailure;

/** Stand-in for the interstitial load callback of the mobile ads SDK. */
public abstract class AdCallbackBase {
    public abstract void onLoadFailed(LoadFailure failure);

    public abstract void onLoaded(Object ad);
}
