/*
 * Callback for EmojiCompat's init; it holds the field only weakly, so a pending load does not keep
 * a closed screen's field alive.
 */
package emoji;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/** Registered by EmojiTextWatcher while emoji data loads; once loading ends it reprocesses the field. */
public final class EmojiProcessor implements EmojiCompat.InitCallback {
   public final WeakReference<EditText> editText;

   public EmojiProcessor(EditText editText) {
      this.editText = new WeakReference<>(editText);
   }

   @Override
   public final void onInitialized() {
      // If the field was collected, get returns null, and that null is what processEditText
      // receives.
      EmojiTextWatcher.processEditText(this.editText.get(), EmojiCompat.get().getLoadState());
   }
}
