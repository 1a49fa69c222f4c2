/*
 * A splash screen that starts a consent information update. Once ads may be requested, it sets up
 * the mobile ads SDK, loads an interstitial and an app-open ad, starts a timer, and posts the step
 * that moves on. onCreate registers a close-system-dialogs receiver through a ReceiverHolder, and
 * onDestroy unregisters it and drops the holder. initAdsAndNavigate is guarded by an
 * AtomicBoolean, so only its first call does any work. Static fields keep the interstitial, its
 * request, the timer and the load/retry state reachable outside this instance. openMainActivity
 * ends the screen.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import callbacks.CloseCallback;

import consent.ConsentCallback;

import app.listeners.AdLoadCallback;
import app.listeners.SplashCallback;
import app.listeners.SplashRunnable;
import app.listeners.SplashTimer;
import app.listeners.SystemEventReceiver;

import manager.ConsentManager;

import prefs.ConsentResultCallback;
import prefs.PrefsHelper;

import watcher.ReceiverHolder;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.MobileAdsSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentInfoRequester;
import com.google.android.ump.ConsentInfoUpdateTask;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class Splash extends AppCompatActivity {
    /**
     * Set in initAdsAndNavigate to 60 when a network is active or connecting, and to 20 otherwise;
     * it stays 0 when ads may not be requested.
     */
    public int loadWaitLimit;
    public boolean navigationStarted;
    /**
     * Compared with 100 in onBackPressed, where it decides whether a back press exits the process.
     */
    public int progress;
    public TextView progressText;
    public PrefsHelper prefs;
    public static int splashCounter;
    public static boolean splashFlag;
    public AppOpenAd appOpenAd;
    public ReceiverHolder closeDialogReceiverHolder;
    public final boolean isFirstLaunch = true;
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    public final Handler handler = new Handler();
    public ConsentManager consentManager;
    public static SplashTimer adTimer;
    public static InterstitialAd interstitialAd;
    public static AdRequest adRequest;
    public static boolean adsLoaded;
    public static int adRetryCount;

    /** The load/retry rule that the interstitial and app-open ads are shown on. */
    public static boolean adShowDue() {
        // True in two cases: nothing loaded and no retries yet (false, 0), or loaded after at
        // least one retry (true, 2); (true, 0) and (false, 1) both give false.
        return !adsLoaded && adRetryCount == 0 || adsLoaded && adRetryCount > 0;
    }

    public final MyApplication myApplication;




    /**
     * The application singleton is captured at construction, and initAdsAndNavigate tests it for
     * null before using it.
     */
    public Splash() {
        this.navigationStarted = false;
        this.progress = 0;
        this.myApplication = MyApplication.getInstance();
    }

    @Override
    public final void onBackPressed() {
        // Below 100 the whole process exits; at 100 or more the press does nothing, because super
        // is not called.
        if (progress < 100) {
            System.exit(0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.splash);

        // The holder keeps this activity, the filter, and later the listener and receiver
        // together, so onDestroy can unregister the very receiver that was registered.
        ReceiverHolder holder = new ReceiverHolder();
        holder.activity = this;
        holder.filter = new IntentFilter( "android.intent.action.CLOSE_SYSTEM_DIALOGS");
        this.closeDialogReceiverHolder = holder;

        var metrics = this.getResources().getDisplayMetrics();
        int displayHeight = metrics.heightPixels;
        this.progressText = findViewById(R.id.txtProgress);
        this.prefs = PrefsHelper.getInstance(this);

        Context context = getApplicationContext();
        // The shared ConsentManager is created once, on the application context, so it is not tied
        // to this activity.
        if (ConsentManager.instance == null) {
            ConsentManager.instance = new ConsentManager(context);
        }

        ConsentManager manager = ConsentManager.instance;
        this.consentManager = manager;
        var initializeCallback = new ConsentCallback(this);

        var consentParameters = new ConsentRequestParameters();
        ConsentInformation consentInformation = manager.consentInformation;
        var successListener = new ConsentResultCallback(this, initializeCallback);
        var failureListener = new ConsentCallback(initializeCallback);


        // Marks an update as requested under the consent object's lock before the task is queued
        // on the requester's executor; the success and failure listeners both wrap
        // initializeCallback.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ConsentInfoRequester requester = consentInformation.requester;
        ConsentInfoUpdateTask updateTask = new ConsentInfoUpdateTask(requester, this, consentParameters, successListener, failureListener);
        requester.executor.execute(updateTask);


        // Checked right after the update is queued, without waiting for it; when ads may already
        // be requested, consentGiven is saved and the ads start now.
        boolean canProvidePermission = manager.consentInformation.canRequestAds();
        if (canProvidePermission) {
            System.out.println("enterto consent 3");
            SharedPreferences.Editor editor = this.prefs.preferences.edit();
            editor.putBoolean("consentGiven", true);
            editor.apply();
            initAdsAndNavigate();
        }

        // System dialog close listener
        ReceiverHolder ch = this.closeDialogReceiverHolder;
        ch.listener = new CloseCallback(6, this);
        ch.receiver = new SystemEventReceiver(0, ch);
        try {
            ReceiverHolder holderRef = this.closeDialogReceiverHolder;
            SystemEventReceiver receiver = (SystemEventReceiver) holderRef.receiver;
            if (receiver != null) {
                IntentFilter filter = (IntentFilter) holderRef.filter;
                ((Splash) holderRef.activity).registerReceiver( receiver, filter);
            }
        } catch (Exception e) {
            // Registration errors are only logged; requireNonNull throws if the exception carries
            // no message.
            String msg = e.getMessage();
            Objects.requireNonNull(msg);
            Log.e("TAGsssssssssssss " , msg);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver from onCreate and clears the holder, so a later call finds null
        // and skips the work.
        ReceiverHolder holder = this.closeDialogReceiverHolder;
        if (holder != null) {
            if (holder.receiver != null) {
                holder.activity.unregisterReceiver(holder.receiver);
            }
            this.closeDialogReceiverHolder = null;
        }
    }






    /**
     * Runs only once: when ads may be requested, sets up the ads SDK, loads the ads and
     * starts the splash timer; otherwise schedules the next step right away.
     */
    public final void initAdsAndNavigate() {
        // getAndSet lets only the first call go on; every later call returns at once.
        if (this.adsInitStarted.getAndSet(true)) return;

        if (myApplication != null && myApplication.canRequestAds()) {
            System.out.println("consent1   " + this.myApplication.canRequestAds());

            // A literal placeholder and a string resource are collected as test device IDs, then
            // set in a RequestConfiguration under the ads settings lock before
            // MobileAds.initialize.
            ArrayList<String> testDeviceIds = new ArrayList();
            testDeviceIds.add("YOUR_TEST_DEVICE_ID");
            testDeviceIds.add(getString(R.string.test_device_id));

            ArrayList<String> ids = new ArrayList<>();
            ids.clear();
            ids.addAll(testDeviceIds);
            RequestConfiguration requestConfigurationCompat = new RequestConfiguration(ids);
            MobileAdsSettings settings = MobileAdsSettings.getInstance();
            Object lock = settings.lock;
            synchronized (lock) {
                settings.requestConfiguration = requestConfigurationCompat;
            }

            MobileAds.initialize(Splash.this);


            // Each ad gets its own request built the same way; only the interstitial's request is
            // kept in the static adRequest.
            var requestBuilder = new AdRequest.Builder(26);
            adRequest = new AdRequest(requestBuilder);
            var interstitialId = Splash.this.getString(R.string.intertialAd1);

            InterstitialAd.load(Splash.this, interstitialId, adRequest, new SplashCallback(3));


            var ad_id = getString(R.string.spashDialogAddId);
            var openAdBuilder = new AdRequest.Builder(26);
            AdRequest openAdRequest = new AdRequest(openAdBuilder);
            AppOpenAd.load(Splash.this, ad_id, openAdRequest, new AdLoadCallback(1, this));

            // Kept in the static adTimer so it can be reached outside this instance.
            SplashTimer timer = new SplashTimer(21_000L, 50L);
            adTimer = timer;


            // An active or connecting network gives a longer wait limit (60) than no network (20).
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                this.loadWaitLimit = 60;
            } else {
                this.loadWaitLimit = 20;
            }

            // Runnable variant 0 runs 900 ms after the loads start; variant 1 runs after 60 ms
            // when ads may not be requested.
            new Handler().postDelayed(new SplashRunnable(this, 0), 900);
        } else {
            new Handler().postDelayed(new SplashRunnable(this, 1), 60);
        }
    }

    /**
     * Finishing after startActivity keeps the splash out of the back stack.
     */
    public final void openMainActivity() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        this.startActivity(mainIntent);
        this.finish();
    }

}
