package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the mobile ads SDK's AdView: a blank banner view. */
public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
