package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's info update. Plain, never a network call: offline it fails; online it
 * finds that consent is not required, so ads may be requested. The listener is called on the main
 * looper.
 */
public class ConsentInfoUpdateTask implements Runnable {
    public final ConsentInfoRequester requester;
    public final Activity activity;
    public final ConsentRequestParameters parameters;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener success;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public ConsentInfoUpdateTask(ConsentInfoRequester requester, Activity activity, ConsentRequestParameters parameters,
            ConsentInformation.OnConsentInfoUpdateSuccessListener success,
            ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.requester = requester;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
    }

    @Override
    public void run() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        Handler main = new Handler(Looper.getMainLooper());
        if (network != null && network.isConnected()) {
            // Online, consent is always found not required here, unlike UMP, whose answer depends
            // on region and stored consent.
            requester.consentNotRequired = true;
            main.post(success::onConsentInfoUpdateSuccess);
        } else {
            main.post(() -> failure.onConsentInfoUpdateFailure("No network connection"));
        }
    }
}
