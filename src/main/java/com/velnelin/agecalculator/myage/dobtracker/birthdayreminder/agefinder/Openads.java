/*
 * Manages one app-open ad for the whole app. It registers itself for activity lifecycle callbacks
 * to remember the current activity, and when its ON_START handler fires it either shows the held
 * ad on that activity or requests a new one. loadAd keeps at most one unused ad by skipping the
 * request while appOpenAd is set, and the load result goes to an AdLoadCallback that is handed
 * this object. The static adDisabled flag, which MoreActivity raises when it shows an
 * interstitial, blocks showing.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.AdEventCallback;
import app.listeners.AdLoadCallback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;


public class Openads implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;

    public final MyApplication application;
    public Activity currentActivity;

    public AdLoadCallback loadCallback;

    public static boolean adDisabled = false;

    /**
     * Constructor.
     */
    public Openads(MyApplication application) {
        this.application = application;
        // Registering in the constructor means currentActivity is tracked from the first activity
        // started after this object exists.
        this.application.registerActivityLifecycleCallbacks(this);
    }


    /**
     * Request an ad
     */
    public final void loadAd() {
        // Do not load ad if there is an unused ad
        if (appOpenAd != null) {
            return;
        }
        // A new callback is created for each request and handed this object.
        loadCallback = new AdLoadCallback(0, this);
        AdRequest.Builder builder = new AdRequest.Builder(26);
        AdRequest buildRequest = new AdRequest(builder);
        AppOpenAd.load(
                application,
                application.getString(R.string.spashDialogAddId), // Open app id
                buildRequest, loadCallback);
    }
    /**
     * Show the ad if one isn't already showing.
     */
    public final void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!adDisabled && appOpenAd != null) {
            AdEventCallback callback = new AdEventCallback(3, this);

            // Even with an ad ready, Splash.adShowDue can hold it back; loadAd then returns at
            // once because the ad is still held.
            if (Splash.adShowDue()) {
                appOpenAd.show(currentActivity);
                // The event callback is attached through callbackHolder right after show is
                // called.
                appOpenAd.callbackHolder.callback = callback;
            } else {
                loadAd();
            }
        } else {
            loadAd();
        }
    }
    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        try {
            MyApplication app = MyApplication.getInstance();
            // Any exception while checking or showing is printed, so app start carries on.
            if (app != null && app.isAdEnabled()) {
                showAdIfAvailable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both started and resumed update the reference, and the destruction of any activity
        // clears it to null.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
