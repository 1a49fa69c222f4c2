/*
 * Robolectric tests for the screens reached from MainActivity's More button: the cache size and
 * clear-cache dialog, the share, rate, more-apps and feedback rows, the privacy, terms and contact
 * screens, and back handling with and without ads. setUp resets shared state and writes a cached
 * promotion file, so that MainActivity never needs the network and the store link is known in
 * advance. The helpers chain together: more() builds MainActivity and calls open(), open() calls
 * started() and then builds the target activity from the captured intent.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.listeners.SplashTimer;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {
    /**
     * The store link placed in the cached promotion file. The more_apps row must open exactly this
     * address.
     */
    private static final String LINK = "https://play.google.com/store/apps/dev?id=42";

    @Before
    public void setUp() throws Exception {
        AppTestSupport.reset();
        // A cached promotion file keeps MainActivity off the network and gives it the store link.
        File promo = new File(AppTestSupport.context().getFilesDir(), ".VelneLinApps2025/pramotionaladds.txt");
        // Creates the hidden folder first. Without it, writeString throws NoSuchFileException.
        promo.getParentFile().mkdirs();
        // A minimal promotion file: one Playstorename entry holding LINK, an empty all_ads list
        // and an empty app_numbers.
        Files.writeString(promo.toPath(), "{\"Playstorename\":[{\"app_play_store_link\":\"" + LINK
                + "\"}],\"all_ads\":[],\"main_ads\":{\"app_numbers\":\"\"}}");
    }

    /**
     * Clicks the view and drains the main looper so that any posted work runs. It returns the next
     * started activity, or null if nothing was started. The intent is consumed from the queue, so
     * each call sees only what its own click started.
     */
    private static Intent started(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Asserts that the click targets cls, then builds cls with that same intent so that its extras
     * reach the new activity.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        Intent i = started(from, id);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static MoreActivity more() {
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.more_button, MoreActivity.class);
    }

    /**
     * With shown set, the container must hold exactly one child and that child must be an AdView,
     * and the layout must be VISIBLE. Otherwise the container check must fail and the layout must
     * be GONE.
     */
    private static void assertBanner(Activity a, int container, int layout, boolean shown) {
        ViewGroup c = a.findViewById(container);
        assertEquals(shown, c.getChildCount() == 1 && c.getChildAt(0) instanceof AdView);
        assertEquals(shown ? View.VISIBLE : View.GONE, a.findViewById(layout).getVisibility());
    }

    @Test
    public void showsVersionAndCacheSizeAndClearsCacheThroughDialog() throws Exception {
        File cached = new File(AppTestSupport.context().getCacheDir(), "img.bin");
        // 1536 zero bytes is 1536 / 1024 = 1.5 KB, which is the size text expected below.
        Files.write(cached.toPath(), new byte[1536]);
        MoreActivity more = more();
        assertEquals("Version 1.0", ((TextView) more.findViewById(R.id.drawerVersion)).getText().toString());
        TextView size = more.findViewById(R.id.cache_size_text);
        assertEquals("1.5 KB", size.getText().toString());

        // The first tap starts no activity; it opens a confirmation dialog instead.
        assertNull(started(more, R.id.clear_cache));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear cache", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        // Confirming deletes the cached file and refreshes the same TextView to "0 B".
        assertEquals("0 B", size.getText().toString());

        // The reset makes the later null check meaningful. With the cache already empty, a second
        // tap must show a toast and no new dialog.
        ShadowAlertDialog.reset();
        started(more, R.id.clear_cache);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("The cache is already cleared.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareRateMoreAppsAndFeedbackRowsStartTheirIntents() {
        MoreActivity more = more();
        // Sharing goes through a chooser, and the ACTION_SEND intent is carried in its
        // EXTRA_INTENT.
        Intent chooser = started(more, R.id.share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Work out your exact age with Age Calculator: https://play.google.com/store/apps/details?id="
                + more.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = started(more, R.id.rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + more.getPackageName(), rate.getDataString());

        Intent apps = started(more, R.id.more_apps);
        assertEquals(Intent.ACTION_VIEW, apps.getAction());
        assertEquals(LINK, apps.getDataString());

        // The feedback mail is also wrapped, so the inner intent is taken from EXTRA_INTENT.
        Intent mail = started(more, R.id.contact).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(more.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("App Version: 1.0"));

        // With no store link the row starts nothing. With the link back but offline, it also
        // starts nothing and shows a toast, whose text must match exactly, including its trailing
        // space.
        MainActivity.playStoreLink = null;
        assertNull(started(more, R.id.more_apps));
        MainActivity.playStoreLink = LINK;
        AppTestSupport.setOnline(false);
        assertNull(started(more, R.id.more_apps));
        assertEquals("No Internet Connecion ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndTermsShowBannerOnlineHideItOfflineAndClose() {
        MoreActivity more = more();
        // The loop runs online first and then offline. Once switched off, the offline state holds
        // for the rest of the test.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                AppTestSupport.setOnline(false);
            }
            // Both screens are opened from the same MoreActivity. Because started() consumes each
            // intent, the two opens do not interfere.
            Privacy_policy privacy = open(more, R.id.privacy_policy, Privacy_policy.class);
            TermsAndConditions terms = open(more, R.id.about, TermsAndConditions.class);
            assertBanner(privacy, R.id.ad_container, R.id.adLayout2, online);
            assertBanner(terms, R.id.bannerAd, R.id.bannerAdLayout, online);
            assertFalse(privacy.isFinishing() || terms.isFinishing());
            // Online, each screen is closed with its own button; offline, with back. Both routes
            // must finish the screen.
            if (online) {
                privacy.findViewById(R.id.backbutton).performClick();
                terms.findViewById(R.id.closeButton).performClick();
            } else {
                privacy.onBackPressed();
                terms.onBackPressed();
            }
            assertTrue(privacy.isFinishing() && terms.isFinishing());
        }
    }

    @Test
    public void contactUsSendsTypedMessageByMailAndCloses() {
        // Tapping R.id.logout_button on the More screen opens ContactUsActivity.
        ContactUsActivity contact = open(more(), R.id.logout_button, ContactUsActivity.class);
        ((EditText) contact.findViewById(R.id.contact_message)).setText("Great app");
        // The mail is a SENDTO to "mailto:" with the fixed address and subject, and its body is
        // only the typed text.
        Intent mail = started(contact, R.id.send_button);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("feedback@studio.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals(contact.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT));
        contact.findViewById(R.id.closeButton).performClick();
        assertTrue(contact.isFinishing());
    }

    @Test
    public void backFinishesAtOnceWithAdsOffOrNotDueElseAfterTheInterstitial() {
        // Without enableAds no banner is added, and back finishes the screen at once.
        MoreActivity plain = more();
        assertBanner(plain, R.id.ad_container, R.id.adLayout2, false);
        plain.onBackPressed();
        assertTrue(plain.isFinishing());

        AppTestSupport.enableAds();
        // A fresh interstitial is placed where the back path looks for one. The identity check at
        // the end proves it was replaced afterwards.
        InterstitialAd shown = new InterstitialAd();
        Splash.interstitialAd = shown;
        Splash.adTimer = new SplashTimer(21_000L, 50L);
        MoreActivity more = more();
        assertBanner(more, R.id.ad_container, R.id.adLayout2, true);
        // With ads due, back does not finish straight away; Openads.adDisabled is set while the
        // interstitial is pending.
        more.findViewById(R.id.backbutton).performClick();
        assertFalse(more.isFinishing());
        assertTrue(Openads.adDisabled);
        // Draining the looper lets the interstitial run its course. Afterwards the screen
        // finishes, the flag clears, one retry is counted and a new ad instance is loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(more.isFinishing());
        assertFalse(Openads.adDisabled);
        assertEquals(1, Splash.adRetryCount);
        assertNotNull(Splash.interstitialAd);
        assertNotSame(shown, Splash.interstitialAd);

        // Retried once and the timer not yet run out: not due, so back just finishes.
        MoreActivity again = more();
        // The retry count stays at 1 after this press, which shows that no second interstitial was
        // shown or loaded.
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertFalse(Openads.adDisabled);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Splash.adRetryCount);
    }
}
