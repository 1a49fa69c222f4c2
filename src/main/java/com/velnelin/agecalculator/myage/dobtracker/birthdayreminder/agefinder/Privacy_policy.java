/*
 * Privacy-policy screen whose onCreate inflates the layout, adds an adaptive banner when a network
 * is present, and wires both the back arrow and the system back action to handlers built with code
 * 1. loadBannerAd creates the AdView in code and sizes it to the screen width.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.BackCallbackHolder;
import app.listeners.NavClickListener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Privacy_policy extends AppCompatActivity {
    public static final int ZERO = 0;
    public ImageView backButton;
    public RelativeLayout adLayout;
    public FrameLayout adContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Layout and ad setup share one try, so a failure leaves the screen partly set up with
        // only a log entry.
        try {
            setContentView(R.layout.privacy_policy);
            backButton = findViewById(R.id.backbutton);
            adLayout = findViewById(R.id.adLayout2);
            adContainer = findViewById(R.id.ad_container);
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();

            // Unlike MoreActivity, only connectivity is checked here, not whether ads are enabled
            // on the application.
            if (isNetworkAvailable) {
                loadBannerAd();
                adContainer.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
            }
            backButton.setOnClickListener(new NavClickListener(1, this));
        } catch (Exception e) {
            Log.e("TAG", "An error occurred: " + e.getMessage(), e);
        }
        // Register the back-press callback with the dispatcher
        getOnBackPressedDispatcher().addCallback(this /* lifecycle owner */, new BackCallbackHolder(this, 1));
    }


    public final void loadBannerAd() {
        try {
            FrameLayout frameLayout = findViewById(R.id.ad_container);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.banner));
            frameLayout.addView(bannerAdView);
            AdRequest.Builder builder = new AdRequest.Builder(26);
            AdRequest buildRequest = new AdRequest(builder);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float density = outMetrics.density;
            float widthPixels = outMetrics.widthPixels;
            // Width in dp: 720 px at density 2.0 gives 360, the value the adaptive banner size
            // expects.
            int adWidth = (int) (widthPixels / density);
            bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
            // Errors while creating or loading the banner are printed and ignored, so the
            // containers that onCreate made visible may stay empty.
            bannerAdView.loadAd(buildRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
