/*
 * Countdown that holds the static Splash.adsLoaded flag false on each tick and sets it true when
 * the countdown finishes. The flag therefore turns true only once millisInFuture has passed.
 */
package app.listeners;

import android.os.CountDownTimer;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

public final class SplashTimer extends CountDownTimer {
    public SplashTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Splash.adsLoaded = false;
    }

    @Override
    public final void onFinish() {
        Splash.adsLoaded = true;
    }
}
