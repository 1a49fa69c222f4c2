package androidx.emoji2.viewsintegration;

import android.text.InputFilter;

/** Stand-in for emoji2's EmojiTextViewHelper: only its helper base. */
public class EmojiTextViewHelper {
    /**
     * The helper base: enable or disable emoji, add or remove the emoji input filter, and react to the
     * text's all-caps setting.
     */
    public abstract static class HelperInternal {
        public abstract void setEnabled(boolean enabled);

        public abstract InputFilter[] getFilters(InputFilter[] filters);

        public abstract void setAllCaps(boolean allCaps);
    }
}
