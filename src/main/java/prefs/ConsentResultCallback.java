/*
 * Bridges a successful consent-information update to ConsentCallback.complete, which records
 * consent when ads may be requested and then lets the splash continue.
 */
package prefs;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

import com.google.android.ump.ConsentInformation;

import consent.ConsentCallback;

/**
 * Success listener of the consent update. A consent form would show on the splash when one is
 * required; the consent SDK here never requires one, so consent gathering completes at once.
 */
public class ConsentResultCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Splash splash;
    public final ConsentCallback callback;

    public ConsentResultCallback(Splash splash, ConsentCallback callback) {
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        callback.complete();
    }
}
