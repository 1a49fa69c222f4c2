/*
 * Keeps a static handle to the running application so ad code without a Context can reach it, and
 * counts started activities to spot the app returning to the foreground. canRequestAds asks the
 * consent information held by ConsentManager, while isAdEnabled reads the consentGiven flag that
 * consent gathering stores in preferences.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Openads;

import manager.ConsentManager;

import prefs.PrefsHelper;

/**
 * The application: it answers whether ads may be requested and are enabled, and runs the app-open ad
 * manager's onStart each time the app comes to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Set in onCreate; getInstance returns null before then.
     */
    public static MyApplication instance;
    /**
     * Process-wide flags that outlive any one activity; AppTestSupport.reset clears them between
     * tests.
     */
    public static boolean exitAdSkipped;
    public static boolean splashAdDismissed;
    public Openads openads;
    /**
     * Opening a second screen starts it before the first stops, so the count goes 1, 2, 1 and
     * never hits 0; only a start from 0 calls openads.onStart.
     */
    public int startedActivities;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        openads = new Openads(this);
        // Registered after Openads, so Openads knows the started activity before its onStart runs.
        registerActivityLifecycleCallbacks(this);
    }

    public boolean canRequestAds() {
        ConsentManager manager = ConsentManager.instance;
        // False until ConsentManager.instance has been set.
        return manager != null && manager.consentInformation.canRequestAds();
    }

    public boolean isAdEnabled() {
        // A missing key reads as false, so ads stay off until consent is stored.
        return PrefsHelper.getInstance(this).preferences.getBoolean("consentGiven", false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The first started activity brings the app to the foreground (the process's ON_START).
        if (startedActivities++ == 0) {
            openads.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
