/*
 * Shows the terms screen with an adaptive banner ad when a network is active or connecting, and
 * hides both banner views otherwise. onCreate wires the close button and a back-press callback.
 * loadBannerAd builds the AdView, sizes it to the screen width in dp and loads it. Errors during
 * layout setup are logged, and the back callback is added even after such an error.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.BackCallbackHolder;
import app.listeners.NavClickListener;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public class TermsAndConditions extends AppCompatActivity {
    public ImageView closeButton;
    public FrameLayout adContainer;
    public RelativeLayout adLayout;
    /**
     * Always 0, set in the static block.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.termsandconditions);
            this.closeButton = (ImageView) findViewById(R.id.closeButton);
            this.adLayout = (RelativeLayout) findViewById(R.id.bannerAdLayout);
            this.adContainer = (FrameLayout) findViewById(R.id.bannerAd);

            NetworkInfo activeNet = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            // With no network both ad views take no space.
            if (activeNet == null || !activeNet.isConnectedOrConnecting()) {
                this.adLayout.setVisibility(View.GONE);
                this.adContainer.setVisibility(View.GONE);
            } else {
                loadBannerAd();
                this.adContainer.setVisibility(View.VISIBLE);
                this.adLayout.setVisibility(View.VISIBLE);
            }
            // Close clicks go to NavClickListener variant 2, which holds this activity.
            this.closeButton.setOnClickListener(new NavClickListener(2, this));
        } catch (Exception e) {
            Log.e("TAG", "An error occurred: " + e.getMessage(), e);
        }
        // Added outside the try, so back handling is registered even if the layout setup throws.
        var backCallback = new BackCallbackHolder(this, 2);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    public final void loadBannerAd() {
        try {
            // Looked up again instead of reading the adContainer field.
            ViewGroup adContainer = (FrameLayout) findViewById(R.id.bannerAd);

            BaseAdView adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.banner));
            adContainer.addView(adView);
            var adConfig = new AdRequest(new AdRequest.Builder(26));

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Width in dp is pixels divided by density; for example, 1080 px at density 2.75 gives
            // 392.7, cast to 392 dp, the width the anchored banner is sized for.
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (widthPixels / density));
            adView.setAdSize(adSize);
            adView.loadAd(adConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
