package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for emoji2's EmojiCompat (obfuscated j_2). Plain: it holds no emoji data, so processing
 * leaves text as it is, and nothing sets k unless a caller does. b() is the load state (0 loading,
 * 1 loaded, 2 failed, 3 not started); c(state) ends loading and calls the registered callbacks on the
 * main looper.
 */
public class j_2 {
    public static volatile j_2 k;
    public final f e;
    public volatile int loadState;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public j_2(f e, int loadState) {
        this.e = e;
        this.loadState = loadState;
    }

    public static j_2 a() {
        j_2 instance = k;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return instance;
    }

    public int b() {
        return loadState;
    }

    public CharSequence e(CharSequence text, int start, int end) {
        return text;
    }

    public synchronized void f(InitCallback callback) {
        if (loadState == 1 || loadState == 2) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        } else {
            callbacks.add(callback);
        }
    }

    public synchronized void c(int state) {
        loadState = state;
        for (InitCallback callback : callbacks) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
        callbacks.clear();
    }

    /** Told when loading has ended. */
    public interface InitCallback {
        void onInitialized();
    }
}
