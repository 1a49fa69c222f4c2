package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for emoji2's EmojiCompat. Plain: it holds no emoji data, so processing leaves text as it
 * is, and nothing sets sInstance unless a caller does. endLoading(state) ends loading and calls the
 * registered callbacks on the main looper.
 */
public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    public static volatile EmojiCompat sInstance;
    public final CompatInternal mHelper;
    public volatile int loadState;
    private final ArrayList<InitCallback> callbacks = new ArrayList<>();

    public EmojiCompat(CompatInternal helper, int loadState) {
        this.mHelper = helper;
        this.loadState = loadState;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized");
        }
        return instance;
    }

    public int getLoadState() {
        return loadState;
    }

    public CharSequence process(CharSequence text, int start, int end) {
        // Returns the text as it is in every load state, unlike emoji2, which throws
        // IllegalStateException until loading has succeeded.
        return text;
    }

    public synchronized void registerInitCallback(InitCallback callback) {
        // A failed load still gets onInitialized here, unlike emoji2, which calls onFailed.
        if (loadState == LOAD_STATE_SUCCEEDED || loadState == LOAD_STATE_FAILED) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        } else {
            callbacks.add(callback);
        }
    }

    public synchronized void endLoading(int state) {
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

    /** EmojiCompat's internal helper: the loaded metadata. */
    public static class CompatInternal {
        public final MetadataRepo mMetadataRepo;

        public CompatInternal(MetadataRepo metadataRepo) {
            this.mMetadataRepo = metadataRepo;
        }
    }
}
