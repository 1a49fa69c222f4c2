/*
 * Home screen that pulses a featured card, wires the navigation buttons, and fills a three-column
 * grid of promoted apps from a JSON file kept in the app's internal files directory. onCreate
 * picks the source: an existing file is read whether or not the device is online, a missing file
 * starts a DownloadTask when online, and the promo card is hidden when offline with no file.
 * readPlayStoreLinks and loadAdsFromFile each reread the same file. The first sets the shared
 * static playStoreLink, and the second rebuilds allAds and mainAds and then installs a
 * PhotoAdapter. Back presses open one of two exit screens depending on connectivity.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.AnimatedClickListener;
import app.listeners.DownloadTask;
import app.listeners.NavClickListener;
import app.listeners.PhotoAdapter;
import app.listeners.SplashCallback;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.ExitAddsActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.Exit_activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import minenor.AdItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class MainActivity extends AppCompatActivity {
    /**
     * Static, so other classes can read it without an instance; only readPlayStoreLinks writes it,
     * and it stays null until a file with a non-empty Playstorename array has been read.
     */
    public static String playStoreLink;
    public CardView promoCard, animatedCard;
    public RecyclerView adsRecyclerView;
    public String adsFilePath;
    /**
     * Taken from the promotion.url system property when that is set, otherwise from the built-in
     * default; it is passed to DownloadTask only when the cached file is missing and the device is
     * online.
     */
    public final String adsUrl = System.getProperty("promotion.url", "https://firebasestorage.googleapis.com/v0/b/sample-promo.example/o/adds%2Fpramotionaladds.txt?alt=media&token");
    /**
     * Raw lists of AdItem objects: allAds holds every entry from all_ads, and mainAds holds the
     * subset named in main_ads, in the order listed there.
     */
    public ArrayList allAds =  new ArrayList();
    public ArrayList mainAds =  new ArrayList();
    public final MyApplication application;
    public MainActivity() {
        // Captured once, when the activity object is constructed and before onCreate runs.
        application = MyApplication.getInstance();
    }
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Online means an active network exists and reports itself connected; a network that is
        // still connecting does not count, unlike the isConnectedOrConnecting checks in
        // MoreActivity and Privacy_policy.
        return (networkInfo != null && networkInfo.isConnected());
    }
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this activity stays on the stack beneath whichever
        // exit screen is started.
        if (isOnline(this)) {
            Intent intent =new Intent(MainActivity.this, ExitAddsActivity.class);
            startActivity(intent);
        }else {
            Intent intent =new Intent(MainActivity.this, Exit_activity.class);
            startActivity(intent);
        }

    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The cache file sits in a hidden folder under the internal files directory; this method
        // only checks for the file and reads it, and never creates the folder.
        adsFilePath = getFilesDir().getPath() + File.separator +".VelneLinApps2025" + File.separator + ("pramotionaladds.txt");
        promoCard = findViewById(R.id.promo_card);
        adsRecyclerView = findViewById(R.id.adds_recyclerview);
        adsRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        animatedCard = findViewById(R.id.animatedCard);
        // Each animator runs 1500 ms per pass and repeats forever in reverse, so the card grows to
        // 3% larger and back in a steady pulse; X and Y start together so the scaling stays
        // uniform.
        int repeatDelay = 1500;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(animatedCard, "scaleX", 1f, 1.03f, 1f);
        scaleXAnimator.setDuration(repeatDelay);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(animatedCard, "scaleY", 1f, 1.03f, 1f);
        scaleYAnimator.setDuration(repeatDelay);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleXAnimator.start();
        scaleYAnimator.start();
        ImageView moreBtn = findViewById(R.id.more_button);
        moreBtn.setOnClickListener(new NavClickListener(0, this));

        animatedCard.setOnClickListener(new AnimatedClickListener(0, this));

        File file = new File(adsFilePath);
        if (isOnline(this)) {

            // An existing file is used as it is, even when online, so a stale cache is not
            // refreshed on this path.
            if (file.exists()) {
                readPlayStoreLinks();
                loadAdsFromFile();
            } else {
                try {

                    // This is the only path that fetches the file; the grid and link are not
                    // loaded in this call, and any exception while starting the task is only
                    // printed.
                    new DownloadTask(this, adsUrl).execute();


                }  catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (file.exists()) {

                readPlayStoreLinks();
                loadAdsFromFile();
            } else {
                // With no network and no cache there is nothing to show, so the whole promo card
                // is removed from the layout.
                promoCard.setVisibility(View.GONE);
            }
        }

    }

    public final void loadAd() {
        AdRequest.Builder builder = new AdRequest.Builder(26);
        // Writes the request into the static Splash.adRequest before loading, replacing whatever
        // request another screen stored there.
        Splash.adRequest = new AdRequest(builder);
        InterstitialAd.load(this, getString(R.string.intertialAd1), Splash.adRequest,
                new SplashCallback(1));
    }


    public final void openAgeCalculator() {
        Intent intent = new Intent(MainActivity.this, AgeCalculatorActivity.class);
        startActivity(intent);
    }
    public final void loadAdsFromFile() {
        try {
            // Reset first so that a repeated call does not append duplicates.
            allAds = new ArrayList();
            File file = new File(adsFilePath);
            StringBuilder jsonStringBuilder = new StringBuilder();
            // The whole file is read into one string, with the newlines put back, before parsing,
            // because JSONObject needs the complete text.
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                jsonStringBuilder.append(line).append('\n');
            }

            bufferedReader.close();
            String jsonString = jsonStringBuilder.toString();
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray allAdsArray = jsonObject.getJSONArray("all_ads");
            for (int i = 0; i < allAdsArray.length(); i++) {
                JSONObject appObject = allAdsArray.getJSONObject(i);
                // Every field is read with getString, so one entry lacking any of these four keys
                // aborts the parse and lands in a catch branch, leaving allAds with only the
                // entries read before it.
                String packageName = appObject.getString("app_number");
                String appName = appObject.getString("app_name");
                String appIconLink = appObject.getString("app_icon_link");
                String appPlayStoreLink = appObject.getString("app_play_store_link");
                AdItem promoAd = new AdItem();
                promoAd.title = appName;
                promoAd.imageUrl = appIconLink;
                promoAd.packageName = packageName;
                promoAd.link = appPlayStoreLink;
                allAds.add(promoAd);
            }
            // Parse the main ads

            JSONObject allAdsJSONDB = new JSONObject(jsonString);
            JSONObject mainAdsObject = allAdsJSONDB.getJSONObject("main_ads");
            String appNumbersString = mainAdsObject.getString("app_numbers");
            // Numbers are matched exactly after splitting on commas, with no trimming. For "3,7"
            // the items whose app_number is "3" and "7" are added in that order, while " 7" would
            // match nothing. Unmatched numbers are skipped.
            String[] appNumbersArray = appNumbersString.split(",");
            // Replaced only after all_ads has parsed; if main_ads is missing or malformed, mainAds
            // keeps its previous contents.
            mainAds = new ArrayList();

            for (int i = 0; i < appNumbersArray.length; i++) {
                String appNumberToMatch = appNumbersArray[i]; // main ad number

                for (int j = 0; j < allAds.size(); j++) {
                    AdItem ad = (AdItem) allAds.get(j); // get each Ad one at a time
                    String adPackageName = ad.packageName; // ad id

                    if (adPackageName.equals(appNumberToMatch)) { // ad number matches
                        mainAds.add(ad);
                        // Only the first item carrying a given number is taken, so a number
                        // repeated in all_ads adds one item per listed number.
                        break; // exit the loop when a match is found
                    }
                }
            }
            // The flag is false only when both sections parsed; both catch branches below install
            // an adapter built with true, so the grid gets an adapter either way.
            PhotoAdapter photoAdapter = new PhotoAdapter(this, false);
            adsRecyclerView.setAdapter(photoAdapter);
        } catch (JSONException | IOException e) {
            PhotoAdapter photoAdapter = new PhotoAdapter(this, true);
            adsRecyclerView.setAdapter(photoAdapter);
        } catch (Exception e) {
            PhotoAdapter photoAdapter = new PhotoAdapter(this, true);
            adsRecyclerView.setAdapter(photoAdapter);
        }
    }

    public final void readPlayStoreLinks() {
        try {
            File file = new File(adsFilePath);
            StringBuilder jsonStringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                jsonStringBuilder.append(line).append('\n');
            }
            bufferedReader.close();
            String jsonString = jsonStringBuilder.toString();
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray playStoreNameArray = jsonObject.getJSONArray("Playstorename");

            for (int i = 0; i < playStoreNameArray.length(); i++) {
                JSONObject appObject = playStoreNameArray.getJSONObject(i);
                // Each entry overwrites playStoreLink, so after the loop it holds the link from
                // the last array element; an empty array leaves the previous value in place.
                playStoreLink = appObject.getString("app_play_store_link");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
