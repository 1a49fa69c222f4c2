/*
 * Settings-style screen whose rows (more apps, privacy policy, share, rate, contact, cache
 * clearing, about, logout) each get a MoreClickListener with its own code. onCreate adds an
 * adaptive banner when conditions allow, shows the app version, and displays the cache directory
 * size computed by getDirectorySize and formatted by formatSize. Back presses go through
 * showExitAd, which may show the shared interstitial held in Splash before the screen closes. The
 * static helpers delete directories recursively and format byte counts. showRateDialog asks before
 * clearing the cache, and sendFeedbackEmail composes a mail with the app version, device details
 * and storage figures.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.AdEventCallback;
import app.listeners.ClearCacheListener;
import app.listeners.MoreClickListener;
import app.listeners.NoOpDialogListener;
import app.listeners.SplashCallback;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;

public class MoreActivity extends AppCompatActivity {
    // TAG for logging purposes
    private static final String TAG = "MainActivity1234554321";
    /**
     * Resolved when the activity object is constructed; onCreate and showExitAd treat a null value
     * as ads disabled.
     */
    public final MyApplication application = MyApplication.getInstance();
    public LinearLayout moreAppsLayout, privacyLayout, shareLayout, rateLayout, contactLayout, cacheLayout, aboutLayout;
    public LinearLayout logoutLayout;
    public String versionName;
    public TextView versionText;
    public static final int ZERO = 0;
    public long cacheSize;
    public TextView cacheSizeText;
    public ImageView backButton;
    public FrameLayout adContainer;
    public RelativeLayout adLayout;

    @Override
    public final void onBackPressed() {
        showExitAd();
    }
    /**
     * Depth-first: children are deleted before their directory, and the first child that cannot be
     * deleted stops the walk and returns false without trying its siblings or the directory
     * itself. A plain file skips the loop and is deleted directly, so the method handles files and
     * directories alike.
     */
    public static boolean deleteRecursive(File dir) {
        if (dir != null && dir.isDirectory()) {
            for (String child : dir.list()) {
                boolean success = deleteRecursive(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached for a directory only after all its children were removed, because File.delete
        // refuses a non-empty directory.
        return dir.delete();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);

        moreAppsLayout = findViewById(R.id.more_apps);
        privacyLayout = findViewById(R.id.privacy_policy);
        shareLayout = findViewById(R.id.share_app);
        rateLayout = findViewById(R.id.rate);
        contactLayout = findViewById(R.id.contact);
        cacheLayout = findViewById(R.id.clear_cache);
        aboutLayout = findViewById(R.id.about);
        logoutLayout = findViewById(R.id.logout_button);
        versionText = findViewById(R.id.drawerVersion);
        cacheSizeText = findViewById(R.id.cache_size_text);
        backButton = findViewById(R.id.backbutton);
        adLayout = findViewById(R.id.adLayout2);
        adContainer = findViewById(R.id.ad_container);

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Connecting counts as available here, so the banner may start loading before the
        // connection is fully up.
        boolean isNetworkAvailable = networkInfo != null && networkInfo.isConnectedOrConnecting();

        MyApplication app = application;  // Application instance

        // The banner needs a network, an application instance, and ads enabled on that instance;
        // otherwise both ad views are hidden so they take up no space.
        if (isNetworkAvailable && app != null && app.isAdEnabled()) {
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
                // The adaptive banner size takes the width in density-independent pixels: a screen
                // 1080 px wide at density 2.75 gives (int)(1080 / 2.75) = 392.
                int adWidth = (int) (widthPixels / density);
                bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth));
                bannerAdView.loadAd(buildRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The containers are made visible even if building the banner threw, since the catch
            // above only prints the error.
            adContainer.setVisibility(View.VISIBLE);
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
        backButton.setOnClickListener(new MoreClickListener(this, 0));
        PackageManager packageManager = this.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TAG", "An error occurred: " + e.getMessage(), e);
        }

        versionText.setText(getResources().getString(R.string.version) + versionName);

        // The figure is the sum of every file length under the cache directory; for example, 1536
        // bytes is shown as "1.5 KB".
        cacheSize = getDirectorySize(getCacheDir());
        String cacheSizeString = formatSize(cacheSize);
        cacheSizeText.setText(cacheSizeString);

        // Each row hands this activity and a distinct code to MoreClickListener; the code is the
        // only value that differs between these listeners and the back button's.
        moreAppsLayout.setOnClickListener(new MoreClickListener(this, 4));
        privacyLayout.setOnClickListener(new MoreClickListener(this, 6));
        shareLayout.setOnClickListener(new MoreClickListener(this, 2));
        rateLayout.setOnClickListener(new MoreClickListener(this, 3));
        contactLayout.setOnClickListener(new MoreClickListener(this, 5));
        cacheLayout.setOnClickListener(new MoreClickListener(this, 1));
        aboutLayout.setOnClickListener(new MoreClickListener(this, 7));
        logoutLayout.setOnClickListener(new MoreClickListener(this, 8));
    }

    public final void showExitAd() {
        // A pending exit-skip flag takes priority: it is cleared and the screen finishes with no
        // ad, so the skip covers a single back press.
        if (!MyApplication.exitAdSkipped && application != null && application.isAdEnabled()) {
            if (Splash.interstitialAd != null) {
                // The callback is attached whenever an ad is held, before the show decision, so it
                // is already in place if the ad is shown just below.
                Splash.interstitialAd.setFullScreenContentCallback(new AdEventCallback(2, this));
            }
            if (Splash.adShowDue()) {
                if (Splash.interstitialAd != null) {
                    Splash.interstitialAd.show(this);
                    // Raising Openads.adDisabled keeps Openads.showAdIfAvailable from showing an
                    // app-open ad over this interstitial; this branch does not call finish.
                    Openads.adDisabled = true;
                } else {
                    // With no interstitial ready, a new one is requested for a later exit, and the
                    // screen closes at once instead of waiting for it.
                    loadExitAd();
                    finish();
                }
            } else {
                finish();
            }
        } else {
            MyApplication.exitAdSkipped = false;
            finish();
        }
    }

    public final void loadExitAd() {
        AdRequest.Builder builder = new AdRequest.Builder(26);
        // Overwrites the shared Splash.adRequest, just as MainActivity.loadAd does.
        Splash.adRequest = new AdRequest(builder);
        InterstitialAd.load(this, getString(R.string.intertialAd1), Splash.adRequest, new SplashCallback(2));
    }


    /**
     * Sums file lengths depth-first; a directory whose listing fails adds 0 and is only logged.
     * The debug logs inside the loop print the running total before each entry is added.
     */
    public static long getDirectorySize(File dir) {
        System.out.println("alaalalalalala");
        long size = 0;
        if (dir != null && dir.isDirectory()) {
            Log.d(TAG, "Size of directory if (dir != null && dir.isDirectory())  " + dir.getAbsolutePath() + " is " + ZERO + " bytes");
            File[] files = dir.listFiles();
            if (files != null) {
                Log.d(TAG, "Size of directory  if (files != null) {" + dir.getAbsolutePath() + " is " + files.length + " " + ZERO + " bytes");
                for (File file : files) {
                    Log.d(TAG, "Size of directory   for (File file : files) { " + dir.getAbsolutePath() + " is " + files.length + " " + size + " bytes");
                    if (file.isDirectory()) {
                        Log.d(TAG, "Size of directory " + file.getAbsolutePath() + " is " + size + " bytes");
                        size += getDirectorySize(file);
                    } else {
                        size += file.length();
                    }
                }
            } else {
                Log.e(TAG, "Failed to list files for directory: " + dir.getAbsolutePath());
            }
        } else {
            Log.e(TAG, "Not a directory: " + dir.getAbsolutePath());
        }
        Log.d(TAG, "Size of directory " + dir.getAbsolutePath() + " is " + size + " bytes");
        return size;
    }

    public static String formatSize(long size) {
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        // digitGroups is the highest power of 1024 not above size. For 1536,
        // log10(1536)/log10(1024) is about 1.06 and truncates to 1, so 1536 / 1024 = 1.5 and the
        // result is "1.5 KB". Values under 1024 give group 0 and plain bytes, and the pattern
        // keeps at most one decimal.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static String formatCount(long count) {
        String remainderString = null;

        // Up to three integer divisions by 1024, each truncating, pick the largest unit reached:
        // 5,000,000,000 becomes 4882812 KB, then 4768 MB, then 4 GB, printed as "4GB" with no
        // space. Counts under 1024 get no unit.
        if (count >= 1024) {
            remainderString = "KB";
            count /= 1024;
        }

        if (count >= 1024) {
            remainderString = "MB";
            count /= 1024;
        }
        if (count >= 1024) {
            remainderString = "GB";
            count /= 1024;
        }

        StringBuilder countString = new StringBuilder(Long.toString(count));

        // Commas go in every three digits counted from the right, so 1862 becomes "1,862"; working
        // from right to left keeps the earlier insert positions valid.
        for (int i = countString.length() - 3; i > 0; i -= 3) {
            countString.insert(i, ',');
        }

        if (remainderString != null) {
            countString.append(remainderString);
        }
        return countString.toString();
    }


    public final void showRateDialog() {
        // Builds the clear-cache confirmation by filling the builder's AlertParams directly. Title
        // and message come from the clear_cache strings, the positive button runs
        // ClearCacheListener with this activity, and the negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getResources().getString(R.string.clear_cache_title);
        AlertController.AlertParams alert = builder.P;
        alert.mTitle = title;
        String message = getResources().getString(R.string.clear_cache_message);
        alert.mMessage = message;
        String positive = getResources().getString(R.string.yes);
        ClearCacheListener clear = new ClearCacheListener(this);
        alert.mPositiveButtonText = positive;
        alert.mPositiveButtonListener = clear;
        String negative = getResources().getString(R.string.no);
        NoOpDialogListener cancel = new NoOpDialogListener();
        alert.mNegativeButtonText = negative;
        alert.mNegativeButtonListener = cancel;

        builder.create().show();
    }

    public final void sendFeedbackEmail() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String version = Build.VERSION.RELEASE;
        Field[] fields = Build.VERSION_CODES.class.getFields();
        String codeName = fields[Build.VERSION.SDK_INT].getName();

        try {
            // Collects the app version, device fields and storage figures into one plain-text body
            // addressed to the fixed feedback address.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@studio.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback_subject));

            try {
                String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                // Sets the first part of the body; the device and storage sections are added later
                // by reading this extra back.
                intent.putExtra(Intent.EXTRA_TEXT, "App Version: " + versionName + "\n\nPlease write your feedback :-)");
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(TAG, "opengmail: ", e);
            }

            String deviceInfo = "Manufacturer: " + Build.MANUFACTURER +
                    "\nDevice Model: " + Build.MODEL +
                    "\nDevice Brand: " + Build.BRAND +
                    "\nAndroid Version: " + Build.VERSION.RELEASE +
                    "\nSDK Version: " + Build.VERSION.SDK_INT +
                    "\n";
            File path = Environment.getExternalStorageDirectory();
            long totalSpace = path.getTotalSpace();
            long freeSpace = path.getFreeSpace();
            // Storage figures go through formatCount, so they are truncated to whole units; a
            // volume of 64,000,000,000 bytes reads "59GB".
            long usedSpace = totalSpace - freeSpace;
            final String diskSpaceInfo = " Storage Total: " +
                    formatCount(totalSpace) + "\n" +
                    " Storage Used: " +
                    formatCount(usedSpace) + "\n" +
                    " Storage Free: " +
                    formatCount(freeSpace) + "\n";

            intent.putExtra(Intent.EXTRA_TEXT,
                    intent.getStringExtra(Intent.EXTRA_TEXT) +
                            "\n\n" + deviceInfo +
                            diskSpaceInfo +
                            "\n\n" +"" + " The data collected serves the sole purpose of error-checking " +
                            "and poses no threat to your device's security or functionality." + "");
            intent.setType("text/html");
            // The intent is limited to the single mail package named here and offered through a
            // chooser; any exception while building or starting it shows a short toast instead.
            intent.setPackage("com.google.android.gm");
            startActivity(Intent.createChooser(intent, "Send mail"));
        } catch (Exception e) {
            Toast.makeText(this, "Request failed try again", Toast.LENGTH_SHORT).show();
        }
    }
}
