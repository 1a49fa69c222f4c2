/*
 * Drives the splash screen's progress counter from 0 to 100 and then leaves the splash. Step 0 or
 * 1 starts a background thread running step 2 or 3. Those loops raise splash.progress by one and
 * post a step 4 or 5 runnable to splash.handler, so the text is changed on the handler's thread.
 * Step 2 waits loadWaitLimit between increments; at 100 on a first launch it shows the loaded
 * app-open ad, or else opens the main activity. Step 3 waits a fixed 60 ms and opens the main
 * activity at 100.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.util.Log;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Objects;

public final class SplashRunnable implements Runnable {
    public final int step;
    public final Splash splash;

    public SplashRunnable(Splash splash, int step) {
        this.step = step;
        this.splash = splash;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void run() {
        // Steps 0 and 1 start a counting thread, 2 and 3 count up, 4 and 5 update the UI.
        switch (step) {
            case 0:
                new Thread(new SplashRunnable(splash, 2)).start();
                return;
            case 1:
                new Thread(new SplashRunnable(splash, 3)).start();
                return;
            case 2:
                // Posted runnables read progress when they run, not when they are posted, so a
                // text update can show a later value than the one just reached.
                while (splash.progress < 100) {
                    splash.progress++;
                    splash.handler.post(new SplashRunnable(splash, 4));
                    try {
                        // Thread.sleep reads loadWaitLimit as a number of milliseconds.
                        Thread.sleep(splash.loadWaitLimit);
                    } catch (InterruptedException e) {
                        Log.e("TAGsssssssssssss ", Objects.requireNonNull(e.getMessage()));
                    }
                }
                return;
            case 3:
                while (splash.progress < 100) {
                    splash.progress++;
                    splash.handler.post(new SplashRunnable(splash, 5));
                    try {
                        // At 60 ms per increment, counting from 0 to 100 takes about 6 seconds.
                        Thread.sleep(60);
                    } catch (InterruptedException e) {
                        Log.e("TAGsssssssssssss ", Objects.requireNonNull(e.getMessage()));
                    }
                }
                return;
            case 4:
                splash.progressText.setText(splash.progress + " %");
                // When isFirstLaunch is false, step 4 only updates the text and never leaves the
                // splash.
                if (splash.progress == 100 && splash.isFirstLaunch) {
                    try {
                        // The ad is shown only when AdLoadCallback has both stored it and set
                        // navigationStarted; otherwise navigation goes straight to the main
                        // activity.
                        if (splash.navigationStarted && splash.appOpenAd != null) {
                            splash.appOpenAd.show(splash);
                            AppOpenAd adResult = splash.appOpenAd;
                            // Attaches an AdEventCallback for this splash to the shown ad's
                            // callback holder, replacing any callback set there before.
                            adResult.callbackHolder.callback = new AdEventCallback(4, splash);
                        } else {
                            splash.openMainActivity();
                        }
                    } catch (Exception e) {
                        try {
                            Log.e("TAGsssssssssssss ", Objects.requireNonNull(e.getMessage()));
                        } catch (Exception e2) {
                            Log.e("TAGsssssssssssss ", Objects.requireNonNull(e2.getMessage()));
                        }
                    }
                }
                return;
            default:
                splash.progressText.setText(splash.progress + " %");
                // Step 5 leaves the splash at 100 without the first-launch check or any ad.
                if (splash.progress == 100) {
                    splash.openMainActivity();
                }
        }
    }
}
