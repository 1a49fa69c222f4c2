package S1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import adcallback.AdCallbackBase;
import adsdk.AdError;
import appopen.AdResult;

import w1.e_2;

/**
 * Stand-in for the mobile ads SDK's AppOpenAd loader (obfuscated f). Plain, never a network call: a
 * load fails when no network is connected, else it delivers a loaded ad; both are posted to the main
 * looper.
 */
public class f {
    public static void a(Context context, String adUnitId, e_2 request, AdCallbackBase callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                callback.onAdLoaded(new AdResult());
            } else {
                callback.onAdFailedToLoad(new AdError("No network connection"));
            }
        });
    }
}
