package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the mobile ads SDK's BaseAdView. Plain: a blank view of its ad size (width in dp, 50dp high); loadAd(request) loads nothing. */
public class BaseAdView extends View {
    public String adUnitId;
    public AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : Math.round(adSize.width * density);
        // Always 50dp high, unlike the adaptive banner, whose height varies with the screen.
        int height = adSize == null ? 0 : Math.round(50 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
