package emoji;

import android.text.InputFilter;
import android.widget.TextView;

/**
 * Forwards to EmojiTextViewHelper only while androidx.emoji2.text.j_2.k is non-null.
 */
public final class EmojiTextHelper extends com.bumptech.glide.c {
   public final EmojiTextViewHelper helper;

   public EmojiTextHelper(TextView textView) {
      this.helper = new EmojiTextViewHelper(textView);
   }

   @Override
   public final void r(boolean enabled) {
      boolean initialized;
      if (androidx.emoji2.text.j_2.k != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      EmojiTextViewHelper viewHelper;
      if (!initialized) {
         // Until then only the flag is stored; the view's filters and transformation are left
         // untouched.
         viewHelper = this.helper;
         viewHelper.enabled = enabled;
      } else {
         viewHelper = this.helper;
         viewHelper.r(enabled);
      }

   }

   @Override
   public final InputFilter[] i(InputFilter[] filters) {
      boolean initialized;
      if (androidx.emoji2.text.j_2.k != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      // Filters pass through unchanged, so no emoji filter is added before j_2.k is set.
      if (!initialized) {
         return filters;
      } else {
         EmojiTextViewHelper viewHelper = this.helper;
         return viewHelper.i(filters);
      }
   }

   @Override
   public final void q(boolean isSuccess) {
      boolean initialized;
      if (androidx.emoji2.text.j_2.k != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      // Calls made while j_2.k is null are dropped, not replayed later.
      if (initialized) {
         EmojiTextViewHelper viewHelper = this.helper;
         viewHelper.q(isSuccess);
      }

   }
}
