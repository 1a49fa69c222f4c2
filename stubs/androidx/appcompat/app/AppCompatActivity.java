package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;

import dialog.DialogHost;

/**
 * Stand-in for AppCompat's AppCompatActivity: a plain android.app.Activity that is a DialogHost and
 * hands out its back dispatcher. Back keeps the Activity's own behaviour (finish).
 */
public class AppCompatActivity extends Activity implements DialogHost {
    /**
     * No back press reaches this dispatcher's callbacks here, unlike AppCompat.
     */
    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher();

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return backDispatcher;
    }
}
