package E1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import adbase.LoadFailure;
import adload.AdCallbackBase;
import adload.LoadedAd;

import w1.e_2;

/**
 * Stand-in for the mobile ads SDK's InterstitialAd loader (obfuscated a_2). Plain, never a network call:
 * a load fails when no network is connected, else it delivers a loaded ad; both are posted to the main
 * looper.
 */
public class a_2 {
    public static void a(Context context, String adUnitId, e_2 request, AdCallbackBase callback) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (connected) {
                callback.onLoaded(new LoadedAd());
            } else {
                callback.onLoadFailed(new LoadFailure("No network connection"));
            }
        });
    }
}
