package app.listeners;

import androidx.activity.C_2;
import androidx.fragment.app.E_2;

import dialog.DialogHost;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The dialog constructor starts enabled with the given priority. The fragment constructor starts
 * disabled with priority 3.
 */
public final class BackCallbackHolder {
    public C_2 activityHandle;
    public int priority;
    public Object owner;
    public boolean enabled;
    public final CopyOnWriteArrayList callbacks;

    public BackCallbackHolder(DialogHost host, int priority) {
        this(true);
        this.priority = priority;
        owner = host;
    }

    public BackCallbackHolder(boolean enabled) {
        this.enabled = enabled;
        callbacks = new CopyOnWriteArrayList<>();
    }

    public BackCallbackHolder(E_2 fragmentOwner) {
        this(false);
        this.priority = 3;
        owner = fragmentOwner;
    }
}
