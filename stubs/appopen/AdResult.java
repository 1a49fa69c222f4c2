package appopen;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import adscreen.ScreenAdCallback;

/**
 * Stand-in for a loaded full-screen ad. Plain: show(activity) shows nothing; it reports opened, then
 * closed, to the callback held at that time, each posted to the main looper, never from inside the call.
 */
public class AdResult {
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

    /** Holds the ad's screen callback. */
    public static class CallbackHolder {
        public ScreenAdCallback callback;
    }
}
