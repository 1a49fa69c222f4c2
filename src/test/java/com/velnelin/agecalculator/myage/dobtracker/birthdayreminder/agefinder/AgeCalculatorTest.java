/*
 * Robolectric tests of the age screen and of the home card that opens it. They cover the date
 * picker feeding calculateAge, the name field's limits and reset, sharing the result card as a PNG
 * through a FileProvider chooser, and the back path with and without a due interstitial. Each test
 * starts from AppTestSupport.reset and a new ad timer, and drives the paused main looper by hand,
 * so posted work only runs on idle.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.listeners.SplashTimer;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.File;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {
    private AgeCalculatorActivity a;

    @Before
    public void setUp() {
        AppTestSupport.reset();
        // reset cancels and clears the shared timer, so every test installs a new one; the last
        // back test relies on it to keep a second ad from being due.
        Splash.adTimer = new SplashTimer(21_000L, 50L);
    }

    private static void idle() {
        // Runs every task queued on the main looper, including work posted by click listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start() {
        a = Robolectric.buildActivity(AgeCalculatorActivity.class).setup().get();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idling after the click lets posted work, such as toasts and dialogs, happen before the
        // next assertion.
        idle();
    }

    private void pick(int y, int m, int d) {
        click(R.id.date_of_birth);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Months are zero-based here, so pick(1990, 4, 20) fills the field with 20/05/1990.
        dialog.updateDate(y, m, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String opensFromCard() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.animatedCard.performClick();
        // Advancing 250 ms of looper time lets the card's delayed dispatch run; the null check
        // after it proves that exactly one screen was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        String opened = shadowOf(home).getNextStartedActivity().getComponent().getClassName();
        assertNull(shadowOf(home).getNextStartedActivity());
        return opened;
    }

    @Test
    public void homeCardOpensCalculatorDirectlyOrAfterInterstitial() {
        // Offline and without stored consent, the card opens the calculator with no ad load.
        AppTestSupport.setOnline(false);
        assertEquals(AgeCalculatorActivity.class.getName(), opensFromCard());
        assertEquals(0, Splash.adRetryCount);

        AppTestSupport.enableAds();
        InterstitialAd ad = new InterstitialAd();
        Splash.interstitialAd = ad;
        assertEquals(AgeCalculatorActivity.class.getName(), opensFromCard());
        // With consent and a loaded interstitial, the ad shows and closes within the wait and then
        // the calculator opens; the retry count records the reload, and Openads.adDisabled is
        // false again.
        assertEquals(1, Splash.adRetryCount);
        assertFalse(Openads.adDisabled);
    }

    @Test
    public void pickedDateGivesAgeAndEmptyDateOnlyToasts() {
        start();
        click(R.id.calculate_button);
        assertEquals("Date of birth is required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.resultPanel.getVisibility());

        pick(1990, 4, 20);
        assertEquals("20/05/1990", a.dateOfBirthText.getText().toString());
        a.inputEditText.setText("Ann");
        click(R.id.calculate_button);
        // The expected values come from the same java.time calls on today's date, so the test
        // holds whatever day it runs.
        LocalDate birth = LocalDate.of(1990, 5, 20), today = LocalDate.now();
        Period p = Period.between(birth, today);
        assertEquals("Ann\n" + p.getYears() + " years, " + p.getMonths() + " months, " + p.getDays() + " days",
                ((TextView) a.findViewById(R.id.age_text)).getText().toString());
        assertTrue(a.resultDetails.getText().toString().contains("Total days: " + ChronoUnit.DAYS.between(birth, today)));
        assertEquals(View.VISIBLE, a.resultPanel.getVisibility());
        assertEquals(View.VISIBLE, a.resultCard.getVisibility());

        // Tapping the date field again clears it and hides the card and the details.
        click(R.id.date_of_birth);
        assertEquals("", a.dateOfBirthText.getText().toString());
        assertEquals(View.GONE, a.resultCard.getVisibility());
        assertEquals(View.GONE, a.resultDetails.getVisibility());
    }

    @Test
    public void nameFieldCapsDeletesAndResetClearsAll() {
        start();
        a.inputEditText.setText("abcdefghijklmnopqrstu");
        // A 21st character is cut off, with a toast about the 20-character limit.
        assertEquals("abcdefghijklmnopqrst", a.inputEditText.getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("20 characters"));
        assertEquals(1, a.inputEditText.getInputType());
        a.inputEditText.setSelection(0);
        // With the cursor at 0, DEL still removes the last character, and the listener consumes
        // the key.
        assertTrue(a.inputEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)));
        assertEquals("abcdefghijklmnopqrs", a.inputEditText.getText().toString());

        pick(2000, 0, 1);
        click(R.id.calculate_button);
        click(R.id.reset_button);
        assertEquals("", a.inputEditText.getText().toString());
        assertEquals("", a.dateOfBirthText.getText().toString());
        // Reset empties both fields, hides the results and leaves the name field with a different
        // input type than at start.
        assertEquals(4097, a.inputEditText.getInputType());
        assertEquals(View.GONE, a.resultPanel.getVisibility());
        assertEquals(View.GONE, a.resultCard.getVisibility());
    }

    @Test
    public void shareWritesPngAndStartsChooserWithProviderUri() throws Exception {
        start();
        pick(1990, 4, 20);
        click(R.id.calculate_button);
        click(R.id.share_button);
        File png = new File(a.getFilesDir(), "shared_images/image.png");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI belongs to the package's FileProvider, and reading it through the
        // resolver must give the same number of bytes as the written file.
        assertEquals(a.getPackageName() + ".fileprovider", uri.getAuthority());
        assertEquals("image/png", a.getContentResolver().getType(uri));
        byte[] served = a.getContentResolver().openInputStream(uri).readAllBytes();
        assertEquals(png.length(), served.length);
        // Bytes 1 to 3 of every PNG file spell PNG in ASCII, so this checks that the served data
        // is a PNG.
        assertEquals("PNG", new String(served, 1, 3));
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(View.VISIBLE, a.postShareView.getVisibility());
        assertEquals(View.VISIBLE, a.postShareExtraView.getVisibility());
    }

    @Test
    public void backClosesScreenAndWithAdsShowsInterstitialThenLoadsNext() {
        start();
        click(R.id.backbutton);
        assertTrue(a.isFinishing());

        AppTestSupport.enableAds();
        start();
        InterstitialAd ad = new InterstitialAd();
        Splash.interstitialAd = ad;
        a.onBackPressed();
        // The interstitial is on screen, so the activity is not finished yet and
        // Openads.adDisabled is set.
        assertFalse(a.isFinishing());
        assertTrue(Openads.adDisabled);
        idle();
        assertTrue(a.isFinishing());
        assertEquals(1, Splash.adRetryCount);
        assertFalse(Openads.adDisabled);
        assertNotNull(Splash.interstitialAd);
        // The closed ad was replaced by a newly loaded one.
        assertNotSame(ad, Splash.interstitialAd);

        start(); // ad not due while the timer runs after the last one: back just closes
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertFalse(Openads.adDisabled);
    }
}
