package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's FullScreenContentCallback. */
public abstract class FullScreenContentCallback {
    public abstract void onOpened();

    public abstract void onClosed();

    public abstract void onShowFailed();
}
