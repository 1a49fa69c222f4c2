package androidx.activity;

import app.listeners.BackCallbackHolder;

import java.util.ArrayList;

/** Stand-in for androidx.activity's back dispatcher (obfuscated C_2): keeps the registered callbacks. */
public class C_2 {
    public final ArrayList<BackCallbackHolder> callbacks = new ArrayList<>();

    public void a(Object owner, BackCallbackHolder callback) {
        callback.activityHandle = this;
        callbacks.add(callback);
    }
}
