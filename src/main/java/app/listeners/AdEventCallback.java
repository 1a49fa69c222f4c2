/*
 * Drives the app's flow around full-screen ads: the mode says which object the target is and what
 * happens when an ad opens, closes or fails to show. Modes 0–2 continue from the age calculator,
 * main and more screens. Mode 3 handles an app-open ad in Openads, and mode 4 moves on from
 * Splash. Mode 5 forwards events to a remote listener. Modes 0–3 share static state in Openads and
 * Splash: the adDisabled flag, the adRetryCount counter, the adTimer and the interstitialAd slot.
 */
package app.listeners;

import adbridge.MediationListenerBridge;
import adlog.AdLog;
import adremote.RemoteAdListener;
import adutil.ThreadCheck;

import android.os.RemoteException;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AgeCalculatorActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MoreActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Openads;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class AdEventCallback extends FullScreenContentCallback {
    /**
     * 0 AgeCalculatorActivity, 1 MainActivity, 2 MoreActivity, 3 Openads, 4 Splash, 5
     * MediationListenerBridge. A callback with no case for a mode does nothing.
     */
    public final int mode;
    /**
     * Cast to the type that goes with the mode, so a target of the wrong type throws
     * ClassCastException.
     */
    public final Object target;

    public AdEventCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClosed() {
        // onClosed has no case 3, so closing an app-open ad does nothing here.
        switch (this.mode) {
            case 0: {
                // Modes 0–2 clear Openads.adDisabled, add one to Splash.adRetryCount and restart
                // Splash.adTimer before they move on.
                Openads.adDisabled = false;
                Splash.adRetryCount++;
                Splash.adTimer.start();
                {
                    ((AgeCalculatorActivity) target).onAdFinished();
                    ((AgeCalculatorActivity) target).finish();
                }
                return;
            }
            case 1: {
                Openads.adDisabled = false;
                Splash.adRetryCount++;
                Splash.adTimer.start();
                {
                    // Asks for the next ad first, then opens the age calculator screen.
                    MainActivity activity = (MainActivity) target;
                    activity.loadAd();
                    activity.openAgeCalculator();
                }
                return;
            }
            case 2: {
                Openads.adDisabled = false;
                Splash.adRetryCount++;
                Splash.adTimer.start();
                {
                    ((MoreActivity) target).loadExitAd();
                    ((MoreActivity) target).finish();
                }
                return;
            }
            case 4: {
                {
                    Splash activity = (Splash) target;
                    activity.openMainActivity();
                    // The flag is set only here on close, not in onShowFailed's mode 4.
                    MyApplication.splashAdDismissed = true;
                }
                return;
            }
            case 5: {
                MediationListenerBridge bridge = (MediationListenerBridge) target;
                // Thread check and debug log come before the call is forwarded.
                ThreadCheck.ensureMainThread();
                AdLog.debug("Adapter called onAdClosed.");
                // A RemoteException from the listener is logged as a warning and swallowed.
                try {
                    ((RemoteAdListener) bridge.listener).onAdClosed();
                } catch (RemoteException e) {
                    AdLog.warn(e);
                }
                return;
            }
        }
    }

    @Override
    public void onShowFailed() {
        // Same moves as onClosed for modes 0–2, but Openads.adDisabled is left alone. Modes 3 and
        // 5 do nothing.
        switch (this.mode) {
            case 0: {
                Splash.adRetryCount++;
                Splash.adTimer.start();
                ((AgeCalculatorActivity) target).onAdFinished();
                ((AgeCalculatorActivity) target).finish();
                return;
            }
            case 1: {
                Splash.adRetryCount++;
                Splash.adTimer.start();
                ((MainActivity) target).loadAd();
                ((MainActivity) target).openAgeCalculator();
                return;
            }
            case 2: {
                Splash.adRetryCount++;
                Splash.adTimer.start();
                ((MoreActivity) target).loadExitAd();
                ((MoreActivity) target).finish();
                return;
            }
            // Splash still goes on to the main screen when its ad cannot be shown.
            case 4: {
                ((Splash) target).openMainActivity();
                return;
            }
        }
    }

    @Override
    public void onOpened() {
        // Modes 0–2 drop Splash.interstitialAd once the ad opens, so the same loaded ad is not
        // reused.
        switch (this.mode) {
            case 0: {
                Splash.interstitialAd = null;
                break;
            }
            case 1: {
                Splash.interstitialAd = null;
                break;
            }
            case 2: {
                Splash.interstitialAd = null;
                break;
            }
            // Mode 3 drops the shown app-open ad, resets the shared counters, and starts loading
            // the next ad at once.
            case 3: {
                Openads openads = (Openads) target;
                openads.appOpenAd = null;
                Openads.adDisabled = false;
                Splash.adRetryCount++;
                Splash.adTimer.start();
                openads.loadAd();
                break;
            }
            case 5: {
                MediationListenerBridge bridge = (MediationListenerBridge) target;
                ThreadCheck.ensureMainThread();
                AdLog.debug("Adapter called onAdOpened.");
                try {
                    ((RemoteAdListener) bridge.listener).onAdOpened();
                } catch (RemoteException e) {
                    AdLog.warn(e);
                }
                break;
            }
        }
    }

    /**
     * Always mode 5, with the listener as target. Mode 5 casts the target to
     * MediationListenerBridge, so the listener must be of that type.
     */
    public AdEventCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener listener) {
        mode = 5;
        this.target = listener;
    }
}
