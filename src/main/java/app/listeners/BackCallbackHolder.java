/*
 * Holds an enabled flag, a priority, an owner and a list of callbacks. A dialog host gets an
 * enabled holder with the caller's priority, and a FragmentManager gets a disabled holder with
 * priority 3.
 */
package app.listeners;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

import dialog.DialogHost;

import java.util.concurrent.CopyOnWriteArrayList;

public final class BackCallbackHolder {
    /**
     * No constructor sets this, so it is null until assigned.
     */
    public OnBackPressedDispatcher activityHandle;
    public int priority;
    public Object owner;
    public boolean enabled;
    /**
     * Copy-on-write, so code that iterates the list sees a snapshot even while callbacks are added
     * or removed.
     */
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

    public BackCallbackHolder(FragmentManager fragmentOwner) {
        this(false);
        this.priority = 3;
        owner = fragmentOwner;
    }
}
