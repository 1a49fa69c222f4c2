package androidx.activity;

import app.listeners.BackCallbackHolder;

import java.util.ArrayList;

/** Stand-in for androidx.activity's OnBackPressedDispatcher: keeps the registered callbacks. */
public class OnBackPressedDispatcher {
    public final ArrayList<BackCallbackHolder> callbacks = new ArrayList<>();

    /**
     * The owner is ignored here: the callback is kept and never removed, whereas androidx ties it
     * to the owner's lifecycle and removes it when that lifecycle is destroyed.
     */
    public void addCallback(Object owner, BackCallbackHolder callback) {
        callback.activityHandle = this;
        callbacks.add(callback);
    }
}
