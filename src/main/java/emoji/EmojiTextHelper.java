/*
 * Holds one EmojiTextViewHelper and checks EmojiCompat.sInstance again on every call. That way,
 * which calls pass through can change once EmojiCompat is set up.
 */
package emoji;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper.HelperInternal;

/**
 * Forwards to EmojiTextViewHelper only while EmojiCompat.sInstance is non-null.
 */
public final class EmojiTextHelper extends HelperInternal {
   public final EmojiTextViewHelper helper;

   public EmojiTextHelper(TextView textView) {
      // The inner helper starts with enabled set to true, so that is the state until setEnabled is
      // called.
      this.helper = new EmojiTextViewHelper(textView);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      boolean initialized;
      if (EmojiCompat.sInstance != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      EmojiTextViewHelper viewHelper;
      if (!initialized) {
         viewHelper = this.helper;
         // Before initialization only the flag is stored, and the transformation method and
         // filters are left as they are. Once EmojiCompat exists, the inner helper's getFilters
         // and applyTransformation read this stored value.
         viewHelper.enabled = enabled;
      } else {
         viewHelper = this.helper;
         // After initialization the change is applied at once to the view's transformation method
         // and filter list.
         viewHelper.setEnabled(enabled);
      }

   }

   @Override
   public final InputFilter[] getFilters(InputFilter[] filters) {
      boolean initialized;
      if (EmojiCompat.sInstance != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      // Filters pass through unchanged, so no emoji filter is added before EmojiCompat.sInstance is set.
      if (!initialized) {
         return filters;
      } else {
         EmojiTextViewHelper viewHelper = this.helper;
         return viewHelper.getFilters(filters);
      }
   }

   @Override
   public final void setAllCaps(boolean allCaps) {
      boolean initialized;
      if (EmojiCompat.sInstance != null) {
         initialized = true;
      } else {
         initialized = false;
      }

      // Calls made while EmojiCompat.sInstance is null are dropped, not replayed later.
      if (initialized) {
         EmojiTextViewHelper viewHelper = this.helper;
         viewHelper.setAllCaps(allCaps);
      }

   }
}
