package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads SDK's AdSize: an adaptive banner of a width in dp. */
public class AdSize {
    public final int width;

    public AdSize(int width) {
        this.width = width;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The height is not derived from the screen here.
        return new AdSize(width);
    }
}
