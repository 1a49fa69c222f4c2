package app.listeners;

import android.util.Log;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds the last loaded ad in the shared Splash.interstitialAd. Every mode stores a loaded ad
 * and clears it on failure, so readers must expect null.
 */
public final class SplashCallback extends InterstitialAdLoadCallback {
    public final int mode;

    public SplashCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onLoadFailed(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                Splash.interstitialAd = null;
                break;
            case 1:
                Splash.interstitialAd = null;
                break;
            case 2:
                Splash.interstitialAd = null;
                break;
            default:
                // Only modes other than 0–2 log the failure message.
                Log.i("ContentValues", loadAdError.message);
                Splash.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onLoaded(Object interstitialAd) {
        switch (mode) {
            case 0:
                // A loaded object that is not an InterstitialAd throws ClassCastException here.
                Splash.interstitialAd = (InterstitialAd) interstitialAd;
                break;
            case 1:
                Splash.interstitialAd = (InterstitialAd) interstitialAd;
                break;
            case 2:
                Splash.interstitialAd = (InterstitialAd) interstitialAd;
                break;
            default:
                Splash.interstitialAd = (InterstitialAd) interstitialAd;
                break;
        }
    }
}
