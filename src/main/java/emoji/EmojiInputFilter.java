/*
 * Set among a TextView's input filters, it hands each newly inserted span to EmojiCompat and
 * returns the processed text in its place.
 */
package emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/** Runs typed or pasted text through emoji processing once emoji data has loaded; until then the text stays as it is. */
public final class EmojiInputFilter implements InputFilter {
   public final TextView textView;

   public EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (this.textView.isInEditMode() || EmojiCompat.sInstance == null || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         // Returning null keeps the inserted text unchanged; sInstance is checked first so get is
         // only reached once an instance exists.
         return null;
      }
      // Only positions start to end of source are new, so the processed range runs from 0 over
      // that slice.
      CharSequence text = source.subSequence(start, end);
      return EmojiCompat.get().process(text, 0, text.length());
   }
}
