/*
 * Builds the age screen and wires its controls. The date field opens a picker set to today, and
 * the chosen date lands in the field as dd/MM/yyyy. The four buttons share one click listener,
 * told apart by a mode number. calculateAge parses the field back with the same format, so the two
 * ends must stay in step. Back, by button or by the system key, goes through handleBackClick,
 * which either finishes the screen or shows a loaded interstitial, and onAdFinished loads the next
 * one into the shared Splash statics.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import app.listeners.ActionClickListener;
import app.listeners.AdEventCallback;
import app.listeners.ClearDateListener;
import app.listeners.DateSetListener;
import app.listeners.DeleteKeyListener;
import app.listeners.InputLimitWatcher;
import app.listeners.SplashCallback;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.consentdialog.MyApplication;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Locale;


/**
 * Age calculator: a name, a date of birth from the date picker, and the age from that date to today,
 * with totals and the time to the next birthday. The result card can be shared as an image.
 */
public class AgeCalculatorActivity extends AppCompatActivity {
    /**
     * Read once when the activity object is built; it is null if the application has not set its
     * instance yet, which handleBackClick checks.
     */
    public final MyApplication application = MyApplication.getInstance();
    // The picked date is written and read back in this one format.
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    public EditText inputEditText;
    public EditText dateOfBirthText;
    public LinearLayout resultPanel;
    public CardView resultCard;
    public TextView resultDetails;
    public ImageView sharePreview;
    public View postShareView;
    public View postShareExtraView;
    public ActivityResultLauncher shareLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calculator);
        inputEditText = findViewById(R.id.name_input);
        dateOfBirthText = findViewById(R.id.date_of_birth);
        resultPanel = findViewById(R.id.result_panel);
        resultCard = findViewById(R.id.result_card);
        resultDetails = findViewById(R.id.result_details);
        sharePreview = findViewById(R.id.share_preview);
        postShareView = findViewById(R.id.post_share_text);
        postShareExtraView = findViewById(R.id.share_preview_frame);
        shareLauncher = new ActivityResultLauncher(this);

        inputEditText.addTextChangedListener(new InputLimitWatcher(this));
        inputEditText.setOnKeyListener(new DeleteKeyListener(this));

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based like the picker's month, so the dialog opens on today; the
        // listener writes the chosen date out with dateFormat.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(this, dateFormat),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dateOfBirthText.setOnClickListener(new ClearDateListener(this, datePickerDialog));

        // Modes 0 to 3 are calculate, reset, share and back, matching the buttons they are
        // attached to.
        findViewById(R.id.calculate_button).setOnClickListener(new ActionClickListener(this, 0));
        findViewById(R.id.reset_button).setOnClickListener(new ActionClickListener(this, 1));
        findViewById(R.id.share_button).setOnClickListener(new ActionClickListener(this, 2));
        findViewById(R.id.backbutton).setOnClickListener(new ActionClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // The system back key takes the same path as the on-screen back button.
        handleBackClick();
    }

    /** Years, months and days from the date of birth to today on the card; totals and the next birthday below. */
    public final void calculateAge() {
        LocalDate birth;
        try {
            // The parsed Date is local midnight in the default zone, and converting with the same
            // zone yields the same calendar day; text that does not parse, such as an empty field,
            // is logged and no view is changed.
            birth = dateFormat.parse(dateOfBirthText.getText().toString()).toInstant()
                    .atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            Log.e("TAG", "An error occurred: " + e.getMessage(), e);
            return;
        }
        LocalDate today = LocalDate.now();
        Period age = Period.between(birth, today);
        // One year more than the completed years always lands after today; on the birthday itself,
        // age 33 years 0 months 0 days gives 12 months, 0 days rather than zero.
        Period untilBirthday = Period.between(today, birth.plusYears(age.getYears() + 1));

        TextView ageText = findViewById(R.id.age_text);
        ageText.setText(inputEditText.getText() + "\n" + age.getYears() + " years, " + age.getMonths()
                + " months, " + age.getDays() + " days");
        // WEEKS counts whole weeks only, so 20 days since birth show as 2 weeks.
        resultDetails.setText("Total months: " + age.toTotalMonths()
                + "\nTotal weeks: " + ChronoUnit.WEEKS.between(birth, today)
                + "\nTotal days: " + ChronoUnit.DAYS.between(birth, today)
                + "\nNext birthday in " + untilBirthday.toTotalMonths() + " months, " + untilBirthday.getDays() + " days");
        resultCard.setVisibility(View.VISIBLE);
        resultDetails.setVisibility(View.VISIBLE);
    }

    public final void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }

    /** The interstitial when one is due, on the rule of MoreActivity.showExitAd, else the screen closes. */
    public final void handleBackClick() {
        if (application != null && application.isAdEnabled()) {
            if (Splash.interstitialAd != null) {
                // The callback is attached before the due check, so whichever interstitial is
                // shown reports back to this activity.
                Splash.interstitialAd.setFullScreenContentCallback(new AdEventCallback(0, this));
            }
            if (Splash.adShowDue()) {
                if (Splash.interstitialAd != null) {
                    Splash.interstitialAd.show(this);
                    // The test expects this flag cleared again, the screen finished and a fresh
                    // interstitial loaded once the shown ad's events have run.
                    Openads.adDisabled = true;
                } else {
                    // An ad is due but none is loaded: a load is started and the screen still
                    // closes.
                    onAdFinished();
                    finish();
                }
                return;
            }
        }
        finish();
    }

    /** Loads the next interstitial. */
    public final void onAdFinished() {
        // Each load gets a new request stored in Splash.adRequest, and the result goes to
        // SplashCallback mode 0.
        Splash.adRequest = new AdRequest(new AdRequest.Builder(26));
        InterstitialAd.load(this, getString(R.string.intertialAd1), Splash.adRequest, new SplashCallback(0));
    }
}
