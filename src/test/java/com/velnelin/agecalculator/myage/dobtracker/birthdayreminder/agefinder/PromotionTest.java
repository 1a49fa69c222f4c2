/*
 * Robolectric tests for the promotion grid and the exit screens. Before each test, a local
 * HttpServer serves the stubs/promo fixture, with its fixed base address rewritten to the server's
 * real port. The promotion.url system property is set to the file's address on that server. A
 * request counter on the file path shows whether the app downloaded the file or read its cached
 * copy. The tests wait on the main looper until the grid items and their icons appear, then check
 * titles, taps and the back flow both online and offline.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import static com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.ExitAddsActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.exit_adds.Exit_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * A relative path, so it resolves against the working directory the tests run from.
     */
    private static final Path PROMO = Paths.get("stubs/promo");
    private HttpServer server;
    /**
     * Counts requests for the promotion file only; icon requests are not counted.
     */
    private final AtomicInteger fileRequests = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        AppTestSupport.reset();
        // Port 0 lets the system choose a free port, and backlog 0 selects the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] file = new String(Files.readAllBytes(PROMO.resolve("pramotionaladds.txt")), StandardCharsets.UTF_8)
                .replace("http://localhost:8765", base).getBytes(StandardCharsets.UTF_8);
        server.createContext("/pramotionaladds.txt", ex -> {
            fileRequests.incrementAndGet();
            send(ex, file);
        });
        // Strips the leading slash, so a request for /icons/a.png is read from
        // stubs/promo/icons/a.png.
        server.createContext("/icons/", ex -> send(ex, Files.readAllBytes(PROMO.resolve(ex.getRequestURI().getPath().substring(1)))));
        server.start();
        // Each test gets this property set to the file's address on this server; the test at 423
        // overrides it.
        System.setProperty("promotion.url", base + "/pramotionaladds.txt");
    }

    @After
    public void tearDown() {
        // Cleared so that later tests in the same JVM do not pick up an address whose server has
        // stopped.
        System.clearProperty("promotion.url");
        server.stop(0);
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        // The length is known in advance, so a fixed-length response is sent. Closing the body
        // stream ends the exchange.
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The grid is two levels deep, rows of items, and this flattens it in row order. It assumes
     * every child of the grid is a ViewGroup.
     */
    private static List<View> items(ViewGroup grid) {
        List<View> items = new ArrayList<>();
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                items.add(row.getChildAt(c));
            }
        }
        return items;
    }

    /** Waits until the grid shows n items with their icons set, then gives their titles. */
    private static String shown(ViewGroup grid, int n, int iconId, int titleId) throws InterruptedException {
        // Waits for the item count and for every icon to have a drawable, because the icons arrive
        // after the items themselves.
        idleUntil(() -> items(grid).size() == n
                && items(grid).stream().allMatch(v -> ((ImageView) v.findViewById(iconId)).getDrawable() != null), 20_000);
        List<String> titles = new ArrayList<>();
        for (View v : items(grid)) {
            titles.add(((TextView) v.findViewById(titleId)).getText().toString());
        }
        return String.join(",", titles);
    }

    private MainActivity homeWithGrid() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The titles must appear in this order, three in all.
        assertEquals("Step Counter,Unit Converter,Tip Calculator",
                shown(home.adsRecyclerView, 3, R.id.icon, R.id.str));
        return home;
    }

    @Test
    public void firstStartDownloadsAndCachesThenSecondStartReadsCache() throws Exception {
        MainActivity home = homeWithGrid();
        // The first start downloads the file exactly once and writes it to the hidden cache
        // folder.
        assertEquals(1, fileRequests.get());
        File cached = new File(home.getFilesDir(), ".VelneLinApps2025/pramotionaladds.txt");
        assertTrue(new String(Files.readAllBytes(cached.toPath()), StandardCharsets.UTF_8).contains("\"main_ads\""));
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", MainActivity.playStoreLink);

        // A second home screen reads the cached copy, so the request count stays at 1.
        homeWithGrid();
        assertEquals(1, fileRequests.get());
    }

    @Test
    public void addressWithoutSchemeFailsTheDownloadWithoutCrashing() {
        List<Throwable> crashes = new ArrayList<>();
        // Runs every AsyncTask inline and records any RuntimeException instead of letting it
        // escape. The final assertion requires this list to stay empty.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                crashes.add(e);
            }
        });
        // The address has no scheme, so the download cannot start; the app must survive this
        // without crashing.
        System.setProperty("promotion.url", "127.0.0.1:" + server.getAddress().getPort() + "/pramotionaladds.txt");
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), crashes);
    }

    @Test
    public void iconTapOpensStoreLinkOnlineElseToasts() throws Exception {
        MainActivity home = homeWithGrid();
        View icon = items(home.adsRecyclerView).get(0).findViewById(R.id.icon);
        icon.performClick();
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.stepcounter", view.getDataString());

        // Offline, the same tap starts nothing and shows a toast instead.
        AppTestSupport.setOnline(false);
        icon.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("Please Connect to Internet...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOnlineShowsExitAdsAndCancelCloses() throws Exception {
        MainActivity home = homeWithGrid();
        // Online with promotions loaded, back opens ExitAddsActivity rather than finishing the
        // home screen.
        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitAddsActivity.class.getName(), next.getComponent().getClassName());
        ExitAddsActivity exit = Robolectric.buildActivity(ExitAddsActivity.class, next).setup().get();
        // The exit screen lists its own two promoted apps, and tapping the first opens its store
        // page.
        assertEquals("Flashlight,Tip Calculator", shown(exit.recyclerView, 2, R.id.ad_image, R.id.ad_title));
        items(exit.recyclerView).get(0).findViewById(R.id.ad_image).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.flashlight",
                shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.adcancelbtn).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineWithoutFileHidesPromoAndBackShowsExitScreenWhoseNoCloses() throws Exception {
        // Offline with no cached file, the promotion card is hidden and no request is ever made.
        AppTestSupport.setOnline(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.promoCard.getVisibility());
        assertEquals(0, fileRequests.get());

        home.onBackPressed();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Exit_activity.class.getName(), next.getComponent().getClassName());
        Activity exit = Robolectric.buildActivity(Exit_activity.class, next).setup().get();
        // Tapping exitno does not finish the screen at once; it finishes within one second of
        // main-looper time.
        exit.findViewById(R.id.exitno).performClick();
        assertFalse(exit.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(exit.isFinishing());
    }
}
