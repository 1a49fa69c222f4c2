/*
 * An exit promotion screen that lists apps in a two-column grid, read from a JSON file in app
 * storage. onCreate sets an adapter at once, then calls loadAdsFromFile only when the file exists
 * and a network is connected. loadAdsFromFile turns every all_ads entry into an AdItem and copies
 * into exitApps those whose app_number appears in exit_ads.app_numbers. It then sets a new adapter
 * so the grid shows them. The buttons and the skip text go to MineNorClickListener variants.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds;

import minenor.AdAdapter;
import minenor.AdItem;
import minenor.MineNorClickListener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Openads;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitAddsActivity extends Activity {
    /**
     * Every app parsed from all_ads; replaced with a new list on each load.
     */
    public ArrayList allApps = new ArrayList();
    public RecyclerView recyclerView;
    public String path;
    public TextView skipText;
    public TextView titletext;
    /**
     * The apps chosen for the grid, in app_numbers order; loadAdsFromFile never clears it, so a
     * second load appends to it.
     */
    public final ArrayList exitApps = new ArrayList();
    /**
     * Static, so other classes reach the views of whichever instance was created last.
     */
    public static LinearLayout exitAdContainer;
    public static RelativeLayout exitAdLayout;

    // Reads the saved promotion file and shows the apps listed under "exit_ads".
    public final void loadAdsFromFile() {
        try {
            // Reset before parsing so entries from an earlier load don't mix in; exitApps is not
            // reset here.
            this.allApps = new ArrayList();
            File file = new File(this.path);

            StringBuilder stringBuilder = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            // Reads line by line, putting the newlines back, until readLine returns null; parsing
            // happens only in that final branch.
            while (true) {
                String line = bufferedReader.readLine();
                if (line != null) {
                    stringBuilder.append(line).append('\n');
                } else {
                    bufferedReader.close();


                    String jsonString = stringBuilder.toString();
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // A missing all_ads array or a missing key in any entry throws JSONException,
                    // which is caught below; the grid then keeps the adapter from onCreate.
                    JSONArray allAdsArray = jsonObject.getJSONArray("all_ads");

                    for (int i = 0; i < allAdsArray.length(); i++) {
                        JSONObject appJson = allAdsArray.getJSONObject(i);

                        String appNumber = appJson.getString("app_number");
                        String appName = appJson.getString("app_name");
                        String appIconLink = appJson.getString("app_icon_link");
                        String appPlayStoreLink = appJson.getString("app_play_store_link");


                        AdItem app = new AdItem();

                        app.title = appName;
                        app.imageUrl = appIconLink;
                        // app_number goes into packageName, which is the field the exit list is
                        // matched on.
                        app.packageName = appNumber;
                        app.link = appPlayStoreLink;
                        this.allApps.add(app);
                    }
                    JSONObject mineNorObject = new JSONObject(jsonString).getJSONObject("exit_ads");
                    // app_numbers is one comma-separated string; "3,7" picks the entries numbered
                    // "3" then "7". split does not trim, so spaces stay part of the number being
                    // matched.
                    String[] appNumbers = mineNorObject.getString("app_numbers").split(",");


                    for (int num = 0; num < appNumbers.length; num++) {
                        String exitAppNumber = appNumbers[num];
                        // Only the first matching entry is added for each number; a number with no
                        // match adds nothing, and a repeated number adds its item again.
                        for (int adIndex = 0; adIndex < this.allApps.size(); adIndex++) {
                            AdItem allItems = (AdItem) allApps.get(adIndex);

                            if (allItems.packageName.equals(exitAppNumber)) {
                                this.exitApps.add(allItems);

                                break;
                            }
                        }
                    }
                    // A fresh adapter makes the grid rebuild with the loaded items.
                    this.recyclerView.setAdapter(new AdAdapter(this));
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fmadsactivity);

        // Orientation is left unspecified from API 26 on and locked to portrait below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Unspecified from API 26 up; below that, portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Set before any view work, and not reset by this screen.
        Openads.adDisabled = true;

        exitAdLayout = findViewById(R.id.exitadlayout);
        exitAdContainer = findViewById(R.id.exitadcont);
        titletext = findViewById(R.id.titletext);
        skipText = findViewById(R.id.skip_txt);
        // The skip text gets variant 0 of the shared listener, but it is hidden later in onCreate.
        skipText.setOnClickListener(new MineNorClickListener(this, 0));

        try {
            SpannableString spannableString = new SpannableString("Try our Best Apps (Ads)");
            // The span covers indices 14 through 22 of the 23-character title at 0.8 size.
            spannableString.setSpan(new RelativeSizeSpan(0.8f), 14, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titletext.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resolves to <filesDir>/.VelneLinApps2025/pramotionaladds.txt. This screen only reads
        // it.
        this.path = new StringBuilder().append(getFilesDir().getPath()).append(File.separator).append(".VelneLinApps2025").append(File.separator).append("pramotionaladds.txt").toString();


        // Hidden whether or not the file loads.
        this.skipText.setVisibility(View.GONE);
        this.recyclerView = findViewById(R.id.exit_adsrecycler);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Set right away so the grid has an adapter before, or without, the file being read.
        this.recyclerView.setAdapter(new AdAdapter(this));

        // Loads only when the file exists and the network is connected; otherwise the first
        // adapter stays.
        if (new File(this.path).exists()) {
            NetworkInfo networkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                try {
                    loadAdsFromFile();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        Button button = findViewById(R.id.adexitbtn);
        Button button2 = findViewById(R.id.adcancelbtn);

        // Exit and cancel use variants 1 and 2, both holding this activity.
        button.setOnClickListener(new MineNorClickListener(this, 1));
        button2.setOnClickListener(new MineNorClickListener(this, 2));

    }
}
