/*
 * Unit tests of small handler classes, driven directly rather than through screens: click
 * listeners chosen by a mode number, broadcast receivers, the ad mediation bridge, the emoji
 * helpers and the serial executor. Each test builds a handler with a mode and a target, triggers
 * it and checks the target's state. EmojiCompat's static instance is set per test to a Rec that
 * records processed ranges, and tearDown clears it.
 */
package com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.net.*;
import android.os.*;
import android.text.method.*;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;

import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adbridge.MediationListenerBridge;
import adremote.RemoteAdListener;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataList;
import app.listeners.*;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.material.datepicker.*;
import connectivity.NetworkStateMonitor;
import emoji.*;
import executor.SerialExecutor;
import receiving.ReceiverClient;
import textfield.*;
import tracker.*;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    // The emoji stand-in, recording the ranges it is asked to process
    static class Rec extends EmojiCompat {
        /**
         * Each entry is start-end, so processing 0 to 3 is recorded as 0-3; process returns the
         * text unchanged.
         */
        final List<String> calls = new ArrayList<>();

        Rec(int state) {
            // The state argument sets the load state that the emoji classes check; the tests pass
            // 1 for an instance named loaded and 0 for one named loading.
            super(null, state);
        }

        @Override
        public CharSequence process(CharSequence text, int start, int end) {
            calls.add(start + "-" + end);
            return text;
        }
    }

    @Before
    public void setUp() {
        AppTestSupport.reset();
    }

    @After
    public void tearDown() {
        // EmojiCompat.sInstance is static and AppTestSupport.reset leaves it alone, so it is
        // cleared here to keep later tests from seeing a Rec.
        EmojiCompat.sInstance = null;
    }

    static void click(View v, View.OnClickListener l) {
        // Setting the listener replaces any earlier one, so each call tests only the handler it is
        // given.
        v.setOnClickListener(l);
        v.performClick();
    }

    static Activity activity() {
        // A started activity gives views a window, which popups and dialogs need.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void navClickModesReachFieldIconsAndCalendar() {
        Activity a = activity();
        EditText et = new EditText(a);
        View icon = new View(a);
        et.setText("secret");
        click(icon, new NavClickListener(4, new ClearTextDelegate(et, icon)));
        // Mode 4 with a ClearTextDelegate empties the field and hides its icon.
        assertEquals("", et.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());

        et.setText("secret");
        et.setSelection(3);
        // Mode 6 toggles masking: the first click masks and the second unmasks, the cursor stays
        // at 3 both times, and the icon is activated only while the text is unmasked.
        click(icon, new NavClickListener(6, new PasswordToggleDelegate(et, icon)));
        assertTrue(et.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, et.getSelectionEnd());
        assertFalse(icon.isActivated());
        icon.performClick();
        assertNull(et.getTransformationMethod());
        assertEquals(3, et.getSelectionEnd());
        assertTrue(icon.isActivated());

        AutoCompleteTextView field = new AutoCompleteTextView(a);
        // Attaching the field to the activity's window lets its dropdown popup show.
        a.setContentView(field);
        click(icon, new NavClickListener(5, new DropdownMenuDelegate(field)));
        assertTrue(field.isPopupShowing());
        MaterialCalendar calendar = new MaterialCalendar();
        click(icon, new NavClickListener(3, calendar));
        // Mode 3 on a MaterialCalendar is expected to leave its selector at 2.
        assertEquals(2, calendar.selector);
    }

    @Test
    public void animatedClickModesReachPickerDialogActionModeAndToolbar() {
        View v = new View(AppTestSupport.context());
        MaterialDatePicker picker = new MaterialDatePicker();
        click(v, new AnimatedClickListener(1, picker));
        // Mode 1 flips the picker's input mode: 2 after the first click and back to 1 after the
        // second.
        assertEquals(2, picker.inputMode);
        v.performClick();
        assertEquals(1, picker.inputMode);
        ActionMode mode = new ActionMode();
        click(v, new AnimatedClickListener(3, mode));
        assertTrue(mode.finished);
        Toolbar bar = new Toolbar();
        click(v, new AnimatedClickListener(4, bar));
        // The first toolbar click runs with no presenter and the second with no expanded item;
        // both must pass without error before the third collapses the item.
        bar.mExpandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        v.performClick();
        bar.mExpandedMenuPresenter.expandedItem = new MenuItemImpl();
        v.performClick();
        assertFalse(bar.mExpandedMenuPresenter.expandedItem.expanded);

        AlertDialog dialog = new AlertDialog.Builder(activity()).setPositiveButton("yes", null).create();
        dialog.show();
        List<Integer> which = new ArrayList<>();
        AlertController control = new AlertController(dialog);
        control.primaryButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // The button's click sends this Message, built from the controller's handler with the
        // listener as its object.
        control.primaryMessage = control.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE,
                (DialogInterface.OnClickListener) (d, w) -> which.add(w));
        control.primaryButton.setOnClickListener(new AnimatedClickListener(2, control));
        // Looping twice checks that the stored message can be sent again: each click adds one more
        // BUTTON_POSITIVE and closes the dialog.
        for (int i = 1; i <= 2; i++) {
            dialog.show();
            control.primaryButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.nCopies(i, DialogInterface.BUTTON_POSITIVE), which);
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void receiversReachClientsAndReportOnlyNetworkChanges() {
        Context c = AppTestSupport.context();
        Intent other = new Intent("x");
        List<Object> seen = new ArrayList<>();
        // Mode 1 calls handleBroadcast for any action.
        new SystemEventReceiver(1, new ReceiverClient() {
            public void handleBroadcast() {
                seen.add("client");
            }
        }).onReceive(c, other);
        SystemEventReceiver r3 = new SystemEventReceiver(3, new BroadcastTracker() {
            public void onBroadcastReceive(Intent i) {
                seen.add(i);
            }
        });
        // Mode 3 forwards intents to the tracker but drops null, so only the client entry and the
        // second intent are seen.
        r3.onReceive(c, null);
        r3.onReceive(c, other);
        assertEquals(List.of("client", other), seen);

        List<Boolean> changes = new ArrayList<>();
        SystemEventReceiver r2 = new SystemEventReceiver(2, new NetworkStateMonitor(c, changes::add));
        NetworkTracker tracker = new NetworkTracker(c);
        SystemEventReceiver r4 = new SystemEventReceiver(4, tracker);
        Intent conn = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // This first broadcast arrives while online and reports no change; the later offline and
        // online ones give false, then true.
        r2.onReceive(c, conn);
        r4.onReceive(c, other);
        r4.onReceive(c, null);
        // An unrelated action and a null intent leave the tracker's state false.
        assertFalse(tracker.state);
        r4.onReceive(c, new Intent(conn).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        assertTrue(tracker.state);

        ConnectivityManager cm = c.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        r2.onReceive(c, conn);
        r4.onReceive(c, conn);
        // state follows EXTRA_NO_CONNECTIVITY on the intent and is false when the extra is absent,
        // even while the shadow reports no active network.
        assertFalse(tracker.state);
        shadowOf(cm).setActiveNetworkInfo(online);
        r2.onReceive(c, conn);
        assertEquals(List.of(false, true), changes);
    }

    @Test
    public void mediationBridgeOnMainThreadOnlyAndDialogBackCallback() throws Exception {
        List<String> events = new ArrayList<>();
        AdEventCallback cb = new AdEventCallback(new AbstractAdViewAdapter() {
        }, new MediationListenerBridge(new RemoteAdListener() {
            public void onAdOpened() {
                events.add("opened");
            }

            public void onAdClosed() throws RemoteException {
                events.add("closed");
                throw new RemoteException();
            }
        }));
        cb.onOpened();
        // A RemoteException from the listener does not escape onClosed on the main thread.
        cb.onClosed();
        assertEquals(List.of("opened", "closed"), events);
        CompletableFuture<Void> offMain = CompletableFuture.runAsync(cb::onClosed);
        // Off the main thread the bridge refuses with IllegalStateException, which the future
        // wraps in ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, offMain::get).getCause() instanceof IllegalStateException);

        // The first back callback registered by Privacy_policy is expected to be enabled, with
        // priority 1.
        BackCallbackHolder forDialog = Robolectric.buildActivity(Privacy_policy.class).setup().get().getOnBackPressedDispatcher().callbacks.get(0);
        assertTrue(forDialog.enabled);
        assertEquals(1, forDialog.priority);
    }

    static long emojiFilters(TextView tv) {
        return Arrays.stream(tv.getFilters()).filter(x -> x instanceof EmojiInputFilter).count();
    }

    @Test
    public void emojiHelperAddsFilterOnceRemovesItAndSparesPasswords() {
        EditText tv = new EditText(AppTestSupport.context());
        EmojiTextHelper helper = new EmojiTextHelper(tv);
        helper.setEnabled(true);
        // Without an EmojiCompat instance, enabling adds no filter.
        assertEquals(0, emojiFilters(tv));

        Rec emoji = new Rec(1);
        EmojiCompat.sInstance = emoji;
        helper.setEnabled(true);
        helper.setEnabled(true);
        // Enabling twice still leaves one filter, and the transformation is wrapped.
        assertEquals(1, emojiFilters(tv));
        assertTrue(tv.getTransformationMethod() instanceof EmojiTransformationMethod);
        emoji.calls.clear();
        tv.setText("hey");
        // setText runs both the filter and the transformation, so 0-3 is recorded twice.
        assertEquals(List.of("0-3", "0-3"), emoji.calls);
        helper.setEnabled(false);
        assertEquals(0, emojiFilters(tv));
        // Disabling removes the filter and restores the original transformation, which was null.
        assertNull(tv.getTransformationMethod());
        tv.setTransformationMethod(PasswordTransformationMethod.getInstance());
        helper.setEnabled(true);
        // A password transformation is kept as it is rather than wrapped.
        assertTrue(tv.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void emojiWatcherKeyListenerAndInputConnection() {
        Activity a = activity();
        EditText et = new EditText(a);
        a.setContentView(et);
        et.setText("hello");
        et.addTextChangedListener(new EmojiTextWatcher(et));
        Rec loaded = new Rec(1);
        EmojiCompat.sInstance = loaded;
        et.getText().insert(2, "abc");
        et.getText().delete(0, 1);
        // After the insert the text is heabcllo; only the inserted span 2-5 is processed, and the
        // deletion processes nothing.
        assertEquals(List.of("2-5"), loaded.calls);
        Rec loading = new Rec(0);
        EmojiCompat.sInstance = loading;
        et.getText().append("x");
        loading.endLoading(1);
        // endLoading reaches the watcher through a posted callback, so nothing runs until the
        // looper idles; then the whole text, eabcllox, is processed as 0-8.
        assertTrue(loading.calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("0-8"), loading.calls);

        et.setKeyListener(new EmojiKeyListener(et.getKeyListener()));
        et.setSelection(8);
        et.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        // With the cursor at the end, DEL removes the x.
        assertEquals("eabcllo", et.getText().toString());
        MetadataList table = new MetadataList();
        table.buffer = ByteBuffer.allocate(16).putShort(0, (short) 6).putShort(4, (short) 4).putInt(8, 8).putInt(12, 7);
        table.position = 8;
        // An EmojiCompat over a hand-built metadata table, so the input connection has a metadata
        // version to report.
        EmojiCompat.sInstance = new EmojiCompat(new EmojiCompat.CompatInternal(new MetadataRepo(table)), 1);
        EditorInfo info = new EditorInfo();
        EmojiInputConnection ic = new EmojiInputConnection(et, et.onCreateInputConnection(new EditorInfo()), info);
        // Creating the connection writes that version into the editor info's extras.
        assertEquals(7, info.extras.getInt("android.support.text.emoji.emojiCompat_metadataVersion"));
        assertTrue(ic.deleteSurroundingText(1, 0));
        // deleteSurroundingText(1, 0) removes one character before the cursor.
        assertEquals("eabcll", et.getText().toString());
    }

    @Test
    public void serialExecutorRunsInOrderAndAfterShutdown() throws Exception {
        SerialExecutor ex = new SerialExecutor();
        List<Integer> order = new CopyOnWriteArrayList<>();
        Set<Thread> threads = ConcurrentHashMap.newKeySet();
        CountDownLatch done = new CountDownLatch(5);
        for (int i = 0; i < 5; i++) {
            int n = i;
            ex.execute(() -> {
                threads.add(Thread.currentThread());
                order.add(n);
                done.countDown();
            });
        }
        assertTrue(done.await(5, SECONDS));
        // Five tasks run in submission order on one worker thread.
        assertEquals(List.of(0, 1, 2, 3, 4), order);
        assertEquals(1, threads.size());

        // After shutdown the pool rejects tasks, so they go to RejectedTaskHandler's named thread.
        ex.threadPool.shutdown();
        String[] names = new String[2];
        CountDownLatch late = new CountDownLatch(1);
        ex.execute(() -> {
            names[0] = Thread.currentThread().getName();
            ex.execute(() -> names[1] = Thread.currentThread().getName());
            late.countDown();
        });
        assertTrue(late.await(5, SECONDS));
        assertEquals("SerialExecutor-1", names[0]);
        // A task submitted from inside the rejected task's thread runs on that same thread.
        assertEquals(names[0], names[1]);
    }
}
