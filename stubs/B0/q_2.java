package B0;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import U1.b_2;

import k.m_2;

/**
 * Stand-in for the consent SDK's info update (obfuscated q_2). Plain, never a network call: offline it
 * fails; online it finds that consent is not required, so ads may be requested. The listener is called
 * on the main looper.
 */
public class q_2 implements Runnable {
    public final b_2 requester;
    public final Activity activity;
    public final m_2 parameters;
    public final SuccessListener success;
    public final FailureListener failure;

    public q_2(b_2 requester, Activity activity, m_2 parameters, SuccessListener success, FailureListener failure) {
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
            requester.consentNotRequired = true;
            main.post(success::onConsentInfoUpdateSuccess);
        } else {
            main.post(() -> failure.onConsentInfoUpdateFailure("No network connection"));
        }
    }

    /** Told when the update succeeded. */
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told why the update failed. */
    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }
}
