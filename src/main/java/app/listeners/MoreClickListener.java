/*
 * A single click handler for the entries of the more screen, where the action number given at
 * construction selects what a tap does. Action 0 shows the exit ad, 1 offers to clear the cache, 2
 * opens a share chooser, 3 opens this app's store listing, and 4 opens the link held in
 * MainActivity.playStoreLink. Action 5 starts a feedback email, 6 and 7 open the policy and terms
 * screens, and any other value opens the contact screen. Every branch except 0 wraps its launch in
 * a try and logs failures, so a failed launch does not end the screen.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.ContactUsActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MoreActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Privacy_policy;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.TermsAndConditions;

public final class MoreClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each different action needs its own listener.
     */
    public final int action;
    public final MoreActivity activity;

    public MoreClickListener(MoreActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @SuppressLint({"SourceLockedOrientationActivity", "NonConstantResourceId"})
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.showExitAd();
                return;
            case 1:
                try {
                    // cacheSize is refreshed by ClearCacheListener after a clear; zero means there
                    // is nothing to clear, so only a toast appears. Any other value calls
                    // showRateDialog on the activity.
                    if (this.activity.cacheSize != 0)
                        this.activity.showRateDialog();
                    else
                        Toast.makeText(this.activity, "The cache is already cleared.", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    Log.e("TAG", "An error occurred: " + e2.getMessage(), e2);
                }

                return;
            case 2:
                try {
                    String shareBody = this.activity.getString(R.string.app_share_message);
                    String shareSub = this.activity.getString(R.string.app_message);
                    String link = this.activity.getString(R.string.play_store_link);
                    Intent sharingIntent = new Intent("android.intent.action.SEND");
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra("android.intent.extra.SUBJECT", shareSub);
                    // Body text and link are joined with no separator, so any space or newline
                    // between them must already be in the share message string.
                    sharingIntent.putExtra("android.intent.extra.TEXT", shareBody + link);
                    // A chooser lets the user pick the receiving app on each tap, with the
                    // share_via string as its title.
                    this.activity.startActivity(Intent.createChooser(sharingIntent, this.activity.getResources().getString(R.string.share_via)));
                } catch (Exception e3) {
                    Log.e("TAG", "An error occurred: " + e3.getMessage(), e3);
                }
                return;
            case 3:
                try {
                    try {
                        this.activity.getPackageManager().getPackageInfo("com.android.vending", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("TAG", "An error occurred: " + e.getMessage(), e);
                    }
                    // The listing URL is built from this app's own package name.
                    this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                } catch (Exception e4) {
                    Log.e("TAG", "An error occurred: " + e4.getMessage(), e4);
                }
                return;
            case 4:
                // Checks for a connected active network before trying the link; without one, only
                // a toast appears.
                ConnectivityManager connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                @SuppressLint("MissingPermission") NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
                if (nInfo != null && nInfo.isConnected()) {
                    try {
                        System.out.println("qqqqqqqq   " + MainActivity.playStoreLink);
                        String url = MainActivity.playStoreLink;
                        // A null link makes the tap do nothing, with no message.
                        if (url != null) {
                            Uri uriUrl = Uri.parse(url);
                            Intent launchBrowizer = new Intent("android.intent.action.VIEW");
                            launchBrowizer.setData(uriUrl);
                            this.activity.startActivity(launchBrowizer);
                        }
                    } catch (Exception e5) {
                        // If the first launch throws, the same launch is attempted again here; a second
                        // failure is only printed.
                        String url = MainActivity.playStoreLink;
                        if (url != null) {
                            Uri uriUrl = Uri.parse(url);
                            Intent launchBrowizer = new Intent("android.intent.action.VIEW");
                            launchBrowizer.setData(uriUrl);
                            try {
                                this.activity.startActivity(launchBrowizer);
                            } catch (Exception e6) {
                                e6.printStackTrace();
                            }
                            e5.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(this.activity, "No Internet Connecion ", Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                try {
                    // Composing the email is left to the activity; this branch only guards against
                    // it throwing.
                    this.activity.sendFeedbackEmail();
                } catch (Exception e) {
                    Log.e("TAG", "An error occurred: " + e.getMessage(), e);
                }
                return;
            case 6:
                try {
                    this.activity.startActivity(new Intent(this.activity, Privacy_policy.class));
                } catch (Exception e27) {
                    Log.e("TAG", "An error occurred: " + e27.getMessage(), e27);
                }
                return;
            case 7:
                try {
                    this.activity.startActivity(new Intent(this.activity, TermsAndConditions.class));
                } catch (Exception e28) {
                    Log.e("TAG", "An error occurred: " + e28.getMessage(), e28);
                }
                return;
            // Any action above 7 or below 0 lands here.
            default:
                try {
                    this.activity.startActivity(new Intent(this.activity, ContactUsActivity.class));
                } catch (Exception e29) {
                    Log.e("TAG", "An error occurred: " + e29.getMessage(), e29);
                }
        }
    }
}
