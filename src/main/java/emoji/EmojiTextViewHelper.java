/*
 * Ties one EmojiInputFilter and an enabled flag to a TextView. When enabled, it appends that
 * filter once and wraps the view's transformation method in EmojiTransformationMethod. When
 * disabled, it strips every EmojiInputFilter and unwraps the method. setEnabled applies both steps
 * to the view, and getFilters alone only computes a new array.
 */
package emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiTextViewHelper.HelperInternal;

public final class EmojiTextViewHelper extends HelperInternal {
   public final TextView textView;
   public final EmojiInputFilter filter;
   /**
    * Starts true, so a new helper adds emoji handling unless it is disabled.
    */
   public boolean enabled;

   public EmojiTextViewHelper(TextView textView) {
      this.enabled = true;
      this.textView = textView;
      this.filter = new EmojiInputFilter(textView);
   }

   @Override
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      this.applyTransformation();
      TextView view = this.textView;
      InputFilter[] filters = view.getFilters();
      view.setFilters(this.getFilters(filters));
   }

   @Override
   public final InputFilter[] getFilters(InputFilter[] inputFilters) {
      if (!this.enabled) {
         return this.removeEmojiFilters(inputFilters);
      } else {
         int length = inputFilters.length;

         for (int index = 0; index < length; ++index) {
            // The check is by identity, so only this helper's own filter stops the append, and it
            // is never added twice. Example: [A, B] becomes [A, B, filter], and a second call
            // returns that array unchanged.
            if (inputFilters[index] == this.filter) {
               return inputFilters;
            }
         }

         InputFilter[] result = new InputFilter[inputFilters.length + 1];
         System.arraycopy(inputFilters, 0, result, 0, length);
         result[length] = this.filter;
         return result;
      }
   }

   @Override
   public final void setAllCaps(boolean allCaps) {
      // False changes nothing; true reapplies the transformation so the wrapping matches the
      // current flag.
      if (allCaps) {
         this.applyTransformation();
      }

   }

   public final void applyTransformation() {
      TextView view = this.textView;
      TransformationMethod current = view.getTransformationMethod();
      TransformationMethod method;
      if (this.enabled) {
         method = current;
         // A method that is already wrapped is kept, and password masking is never wrapped, so
         // masked text is left alone.
         if (!(current instanceof EmojiTransformationMethod)) {
            method = current;
            if (!(current instanceof PasswordTransformationMethod)) {
               method = new EmojiTransformationMethod(current);
            }
         }
      } else if (current instanceof EmojiTransformationMethod) {
         // Unwraps one level, restoring the method that was wrapped.
         method = ((EmojiTransformationMethod)current).originalMethod;
      } else {
         method = current;
      }

      view.setTransformationMethod(method);
   }

   private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
      // Collects the positions of every EmojiInputFilter, whichever helper made it, not just this
      // one's.
      SparseArray emojiFilters = new SparseArray(1);

      for(int index = 0; index < filters.length; ++index) {
         InputFilter inputFilter = filters[index];
         if (inputFilter instanceof EmojiInputFilter) {
            emojiFilters.put(index, inputFilter);
         }
      }

      if (emojiFilters.size() == 0) {
         return filters;
      } else {
         int length = filters.length;
         // Example: [A, E, B] with an emoji filter at 1 gives an array of length 2, filled as [A,
         // B].
         InputFilter[] result = new InputFilter[filters.length - emojiFilters.size()];
         int target = 0;

         for(int index = 0; index < length; ++index) {
            // A negative indexOfKey means this position held no emoji filter, so it is copied.
            if (emojiFilters.indexOfKey(index) < 0) {
               result[target] = filters[index];
               ++target;
            }
         }

         filters = result;
         return filters;
      }
   }
}
