/*
 * Helpers that every test class calls. reset puts the static ad, consent and link state back to
 * its defaults, setOnline switches the network off, enableAds stores ads consent, and idleUntil
 * polls the main looper.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import manager.ConsentManager;

/** Shared steps of the app's tests: a clean start, the network switch and waiting on the main looper. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The promotion file's address given to the run, if any; else a closed local port. */
    private static final String PROMOTION_URL = System.getProperty("promotion.url", "http://localhost:9/pramotionaladds.txt");

    /** Clears the statics that outlive one test in the same JVM. */
    static void reset() {
        // Writing back the value read at class load undoes any change a test made to the property.
        System.setProperty("promotion.url", PROMOTION_URL);
        if (Splash.adTimer != null) {
            // Cancel before dropping the reference, or a timer from an earlier test keeps running.
            Splash.adTimer.cancel();
        }
        Splash.adTimer = null;
        Splash.interstitialAd = null;
        Splash.adRequest = null;
        Splash.adsLoaded = false;
        Splash.adRetryCount = 0;
        Openads.adDisabled = false;
        MyApplication.exitAdSkipped = false;
        MyApplication.splashAdDismissed = false;
        ConsentManager.instance = null;
        MainActivity.playStoreLink = null;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only going offline is handled; passing true leaves the shadow's network as it is.
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    static void enableAds() {
        // commit writes at once, so the next isAdEnabled call already sees consentGiven.
        context().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("consentGiven", true).commit();
    }

    /** Runs the main looper, with real time for background threads, until the condition holds. */
    static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves looper time 100 ms ahead and sleeps 5 ms of real time so background
            // threads can post results; past the deadline the loop fails with an AssertionError.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }
}
