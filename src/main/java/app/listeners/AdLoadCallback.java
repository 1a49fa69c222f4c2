/*
 * Receives the result of an app-open ad load and hands the loaded ad to one of two screens, chosen
 * by kind. Kind 0 stores the ad on an Openads instance. Any other value stores it on a Splash and
 * also sets the Splash's navigationStarted flag. A failed load leaves the target untouched.
 */
package app.listeners;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Openads;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdLoadCallback extends AppOpenAdLoadCallback {
    /**
     * Picks the target type: target must be an Openads when kind is 0 and a Splash otherwise, or
     * the casts in onAdLoaded throw ClassCastException.
     */
    public final int kind;
    public final Object target;

    public AdLoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAdFailedToLoad(AdError error) {
        // Load failures are ignored.
    }

    @Override
    public final void onAdLoaded(Object o) {
        switch (kind) {
            case 0:
                AppOpenAd appOpenAd = (AppOpenAd) o;
                ((Openads) target).appOpenAd = appOpenAd;
                return;
            default:
                AppOpenAd adResult = (AppOpenAd) o;
                Splash sp = ((Splash) target);
                sp.appOpenAd = adResult;
                // SplashRunnable step 4 checks this flag together with appOpenAd before showing
                // the ad instead of opening the main screen.
                sp.navigationStarted = true;
        }
    }
}
