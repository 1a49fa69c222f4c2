/*
 * Wraps a TextView's existing transformation so emoji processing runs on what it produces, and
 * forwards focus changes to it.
 */
package emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/** Applies the original transformation, then emoji processing once emoji data has loaded. */
public final class EmojiTransformationMethod implements TransformationMethod {
   public final TransformationMethod originalMethod;

   public EmojiTransformationMethod(TransformationMethod originalMethod) {
      this.originalMethod = originalMethod;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      // A null original passes the source through, so a field with no transformation still gets
      // emoji processing.
      CharSequence text = this.originalMethod != null ? this.originalMethod.getTransformation(source, view) : source;
      if (view.isInEditMode() || text == null || EmojiCompat.sInstance == null || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         // Until emoji data is loaded, or in the layout editor, the original's output is shown as
         // it is.
         return text;
      }
      return EmojiCompat.get().process(text, 0, text.length());
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      if (this.originalMethod != null) {
         // Forwarded so the wrapped method keeps its own focus handling.
         this.originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }
   }
}
