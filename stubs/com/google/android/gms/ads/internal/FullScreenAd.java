package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The stand-ins' base for a loaded full-screen ad (app-open or interstitial). Plain: show(activity)
 * shows nothing; it reports opened, then closed, to the callback held at that time, each posted to the
 * main looper, never from inside the call.
 */
public class FullScreenAd {
    public final CallbackHolder callbackHolder = new CallbackHolder();

    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callbackHolder.callback != null) {
                callbackHolder.callback.onOpened();
            }
            main.post(() -> {
                if (callbackHolder.callback != null) {
                    callbackHolder.callback.onClosed();
                }
            });
        });
    }

    /** Whether a network is connected: a load fails without one. */
    protected static boolean isConnected(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Holds the ad's screen callback. */
    public static class CallbackHolder {
        public FullScreenContentCallback callback;
    }
}
