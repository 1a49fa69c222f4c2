package com.google.android.gms.ads;

/** Stand-in for the mobile ads SDK's AdError: what went wrong. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
