package adload;

import android.app.Activity;

import adscreen.ScreenAdCallback;

import appopen.AdResult;

/** Stand-in for a loaded interstitial ad: b(callback) sets its screen callback, c(activity) shows it. */
public class LoadedAd extends AdResult {
    public void b(ScreenAdCallback callback) {
        callbackHolder.callback = callback;
    }

    public void c(Activity activity) {
        show(activity);
    }
}
