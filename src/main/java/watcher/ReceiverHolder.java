/*
 * A plain holder with four public fields that start null and are filled by whichever code
 * registers the receiver.
 */
package watcher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import callbacks.CloseCallback;

/** The splash's home-key watcher: the activity, its filter, listener and receiver. */
public class ReceiverHolder {
    public Activity activity;
    public IntentFilter filter;
    public CloseCallback listener;
    public BroadcastReceiver receiver;
}
