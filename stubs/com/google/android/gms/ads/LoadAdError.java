package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's LoadAdError: why a load failed. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
