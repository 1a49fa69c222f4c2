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
            // Closed follows opened without any user step, unlike the SDK, which reports dismissal
            // only when the ad is closed.
            main.post(() -> {
                if (callbackHolder.callback != null) {
                    callbackHolder.callback.onClosed();
                }
            });
        });
    }

    /** Ends a load on the main looper: loaded when a network is connected, else failed. */
    protected static void deliver(Context context, Runnable loaded, Runnable failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(network != null && network.isConnected() ? loaded : failed);
    }

    /** Holds the ad's screen callback. */
    public static class CallbackHolder {
        public FullScreenContentCallback callback;
    }
}
