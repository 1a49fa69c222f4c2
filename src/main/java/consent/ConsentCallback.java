/*
 * Ends consent gathering for the splash on both outcomes: the success path calls complete
 * directly, and the failure path reaches it through a wrapper that logs the message first. Either
 * way the splash goes on to initAdsAndNavigate.
 */
package consent;

import android.util.Log;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

import com.google.android.ump.ConsentInformation;

/**
 * Completes consent gathering for the splash; the form wrapping another callback is the consent
 * update's failure listener, which logs the error and completes the wrapped one.
 */
public class ConsentCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final Splash splash;
    public final ConsentCallback wrapped;

    public ConsentCallback(Splash splash) {
        this.splash = splash;
        this.wrapped = null;
    }

    public ConsentCallback(ConsentCallback wrapped) {
        // The failure form holds no splash of its own, so complete must run on the wrapped
        // instance.
        this.splash = null;
        this.wrapped = wrapped;
    }

    /** Stores consentGiven when ads may be requested, then sets up ads or moves on. */
    public void complete() {
        if (splash.myApplication.canRequestAds()) {
            // Only true is ever written here, so an update that does not allow ads leaves an
            // earlier stored value as it was.
            splash.prefs.preferences.edit().putBoolean("consentGiven", true).apply();
        }
        splash.initAdsAndNavigate();
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        Log.w("ConsentCallback", "Consent update failed: " + message);
        wrapped.complete();
    }
}
