/*
 * An exit confirmation screen that sets the orientation by API level and sets Openads.adDisabled.
 * It routes the yes and no texts to ExitClickListener variants 0 and 1, both of which hold this
 * activity.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds;

import minenor.ExitClickListener;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Openads;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.R;

public class Exit_activity extends Activity {
    public TextView yesButton;
    public TextView noButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);

        // From API 26 the orientation is left unspecified; below that it is locked to portrait.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        this.yesButton = (TextView) findViewById(R.id.exitYes);
        this.noButton = (TextView) findViewById(R.id.exitno);
        TextView textView = (TextView) findViewById(R.id.enxititext);
        // Set during creation, as on the exit promotion screen, and not reset here.
        Openads.adDisabled = true;
        this.yesButton.setOnClickListener(new ExitClickListener(this, 0));
        this.noButton.setOnClickListener(new ExitClickListener(this, 1));
    }
}
