package app.listeners;

import android.util.Log;

import adbase.LoadFailure;
import adload.AdCallbackBase;
import adload.LoadedAd;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

/**
 * Holds the last loaded ad in the shared Splash.interstitialLoader. Every mode stores a loaded ad
 * and clears it on failure, so readers must expect null.
 */
public final class SplashCallback extends AdCallbackBase {
    public final int mode;

    public SplashCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onLoadFailed(LoadFailure loadAdError) {
        switch (mode) {
            case 0:
                Splash.interstitialLoader = null;
                break;
            case 1:
                Splash.interstitialLoader = null;
                break;
            case 2:
                Splash.interstitialLoader = null;
                break;
            default:
                // Only modes other than 0–2 log the failure message.
                Log.i("ContentValues", loadAdError.message);
                Splash.interstitialLoader = null;
                break;
        }
    }

    @Override
    public final void onLoaded(Object interstitialAd) {
        switch (mode) {
            case 0:
                // A loaded object that is not a LoadedAd throws ClassCastException here.
                Splash.interstitialLoader = (LoadedAd) interstitialAd;
                break;
            case 1:
                Splash.interstitialLoader = (LoadedAd) interstitialAd;
                break;
            case 2:
                Splash.interstitialLoader = (LoadedAd) interstitialAd;
                break;
            default:
                Splash.interstitialLoader = (LoadedAd) interstitialAd;
                break;
        }
    }
}
