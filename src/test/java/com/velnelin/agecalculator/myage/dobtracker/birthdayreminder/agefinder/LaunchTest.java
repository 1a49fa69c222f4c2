/*
 * Robolectric tests that drive the app from cold start. launch() resolves the manifest's launcher
 * activity, runs it, waits on the main looper until it starts another activity, sets that activity
 * up as well and returns the intent that named it. The tests then check which screen followed and
 * the static ad flags on MyApplication, Splash and Openads. These flags are shared statics, so
 * AppTestSupport.reset() must run before each test or values carry over between them.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import static com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import app.listeners.SplashTimer;
import app.listeners.SystemEventReceiver;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        // Clears the shared static state that the assertions below read.
        AppTestSupport.reset();
    }

    /** Starts the manifest's launcher activity and runs the main looper until it hands over to the next screen. */
    static Intent launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(AppTestSupport.context().getPackageName());
        List<ResolveInfo> launchers = AppTestSupport.context().getPackageManager().queryIntentActivities(main, 0);
        // Takes the first activity that answers MAIN/LAUNCHER for this package. If the manifest
        // declares none, get(0) throws.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup();
        // A one-element array lets the lambda below store the intent, since a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Polls until the launcher starts another activity, with a limit of 20_000 passed to
        // idleUntil. getNextStartedActivity also removes the intent it returns, so the value is
        // kept here and not fetched again.
        idleUntil(() -> (next[0] = shadowOf(controller.get()).getNextStartedActivity()) != null, 20_000);
        // The next screen is built and set up too, so its own startup code runs within the test.
        Activity shown = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName())
                .asSubclass(Activity.class), next[0]).setup().get();
        // The cast assumes the launcher is Splash; any other launcher class makes this throw
        // ClassCastException.
        System.out.println("Screen now showing: " + shown.getClass().getSimpleName() + " (from "
                + launcher.getSimpleName() + " at " + ((Splash) controller.get()).progressText.getText() + ")");
        return next[0];
    }

    @Test
    public void startsFromLauncherThroughAppOpenAdToHome() throws Exception {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MyApplication.splashAdDismissed);
        assertTrue(MyApplication.getInstance().isAdEnabled());
        // The home-key receiver is registered; past 100 % the key leaves the app running.
        assertTrue(shadowOf(MyApplication.getInstance()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof SystemEventReceiver));
        // No assertion follows. The test only needs the home-key broadcast to be handled without
        // throwing once the looper drains.
        MyApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offlineConsentFailsAndNoAdsPathStillOpensHome() throws Exception {
        // Offline, consent cannot complete, so ads stay disabled and the splash ad is never
        // dismissed. The next screen must still be MainActivity.
        AppTestSupport.setOnline(false);
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(MyApplication.splashAdDismissed);
        assertFalse(MyApplication.getInstance().isAdEnabled());
    }

    @Test
    public void returningToForegroundShowsLoadedAppOpenAd() {
        AppTestSupport.enableAds();
        // Installs a fresh shared timer before any activity starts, so the foreground path reads
        // this one and not a leftover.
        Splash.adTimer = new SplashTimer(21_000L, 50L);
        Openads openads = MyApplication.getInstance().openads;
        ActivityController<TermsAndConditions> controller = Robolectric.buildActivity(TermsAndConditions.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The reference to the first loaded ad is kept so that the identity check below can prove
        // it was replaced.
        AppOpenAd loaded = openads.appOpenAd;
        assertNotNull(loaded);

        // Pausing, stopping and starting again imitates leaving the app and coming back to it.
        // After the looper drains, one retry must be counted and a different AppOpenAd instance
        // must be loaded.
        controller.pause().stop();
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Splash.adRetryCount);
        assertNotNull(openads.appOpenAd);
        assertNotSame(loaded, openads.appOpenAd);
    }
}
