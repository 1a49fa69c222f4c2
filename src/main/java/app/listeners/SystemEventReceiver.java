/*
 * Routes each broadcast to the object that goes with the receiver's mode. Mode 0 ends the whole
 * process when the home or recent-apps key comes while the splash progress is under 100. Mode 2
 * recomputes connectivity and notifies its listener only when the value changes. The default mode
 * handles only connectivity-change broadcasts and refreshes the tracker's state.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

import callbacks.CloseCallback;
import connectivity.NetworkStateMonitor;
import receiving.ReceiverClient;
import tracker.BroadcastTracker;
import tracker.NetworkTracker;
import watcher.ReceiverHolder;
import worklog.WorkLog;

/**
 * One receiver for several broadcasts. Mode sets the target's type: 0 ReceiverHolder, 1
 * ReceiverClient, 2 NetworkStateMonitor, 3 BroadcastTracker, other NetworkTracker.
 */
public final class SystemEventReceiver extends BroadcastReceiver {

    public final int mode;
    /**
     * Cast to the mode's type on each broadcast.
     */
    public final Object target;

    public SystemEventReceiver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                // Exits the app when home or recent apps is pressed before the splash finishes
                String action = intent.getAction();
                if (action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                    // A missing reason, or a holder with no listener, means nothing happens.
                    final String stringExtra = intent.getStringExtra("reason");
                    if (stringExtra != null) {
                        Log.e("hg", "action:" + action + ",reason:" + stringExtra);
                        ReceiverHolder homeWatcher = (ReceiverHolder) target;
                        if (((CloseCallback) homeWatcher.listener) != null) {
                            if (stringExtra.equals("homekey")) {
                                // System.exit(0) ends the process at once; for example progress 60
                                // exits, while 100 or more is ignored.
                                if (((Splash) ((CloseCallback) homeWatcher.listener).splash).progress < 100) {
                                    System.exit(0);
                                }
                            } else if (stringExtra.equals("recentapps")) {
                                // Same rule for recent apps; other reasons are ignored.
                                if (((Splash) ((CloseCallback) homeWatcher.listener).splash).progress < 100) {
                                    System.exit(0);
                                }
                            }
                        }
                    }
                }
                break;
            }

            case 1: {
                ((ReceiverClient) target).handleBroadcast();
                break;
            }
            case 2: {
                NetworkStateMonitor monitor = (NetworkStateMonitor) target;
                // Keeps the old value so the listener hears only real changes: true then true is
                // skipped, and true then false reports false.
                boolean oldValue = monitor.isConnected;
                monitor.isConnected = monitor.checkConnected();
                if (oldValue == monitor.isConnected) {
                    break;
                }

                // The message is built and logged only when debug logging is enabled for this tag.
                if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                    Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.isConnected);
                }

                monitor.listener.onConnectivityChanged(monitor.isConnected);
                break;
            }
            case 3: {
                // A null intent is ignored.
                if (intent != null) {
                    ((BroadcastTracker) target).onBroadcastReceive(intent);
                }
                break;
            }
            default: {
                // A missing intent or action ends the call quietly.
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    final String TAG = NetworkTracker.TAG;
                    WorkLog.get().debug(TAG, "Network broadcast received");
                    NetworkTracker tracker = (NetworkTracker) target;
                    // Reads the current network state and stores it through setState.
                    tracker.setState(tracker.readState());
                }
                break;
            }

        }
    }
}
