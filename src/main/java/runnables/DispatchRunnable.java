/*
 * Mode 4 casts target to an AnimatedClickListener and that listener's target to MainActivity, so
 * it must be built with that pair. It repeats the age screen's back rule with callback mode 1, and
 * every path ends in openAgeCalculator rather than finishing; the test expects the calculator to
 * open after a shown ad too.
 */
package runnables;

import app.listeners.AdEventCallback;
import app.listeners.AnimatedClickListener;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Openads;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

/**
 * Mode 4 runs after the home card's press animation: the interstitial when one is due, on the rule of
 * MoreActivity.showExitAd, else the age calculator opens.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DispatchRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        if (mode != 4) {
            return;
        }
        MainActivity activity = (MainActivity) ((AnimatedClickListener) target).target;
        if (activity.application != null && activity.application.isAdEnabled()) {
            if (Splash.interstitialAd != null) {
                // Callback mode 1 with this activity, where the age screen's back path uses mode
                // 0.
                Splash.interstitialAd.setFullScreenContentCallback(new AdEventCallback(1, activity));
            }
            if (Splash.adShowDue()) {
                if (Splash.interstitialAd != null) {
                    Splash.interstitialAd.show(activity);
                    Openads.adDisabled = true;
                } else {
                    // An ad is due but none is loaded: start a load and open the calculator
                    // straight away.
                    activity.loadAd();
                    activity.openAgeCalculator();
                }
                return;
            }
        }
        activity.openAgeCalculator();
    }
}
