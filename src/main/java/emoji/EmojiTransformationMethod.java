package emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/** Applies the original transformation, then emoji processing once emoji data has loaded. */
public final class EmojiTransformationMethod implements TransformationMethod {
   public final TransformationMethod originalMethod;

   public EmojiTransformationMethod(TransformationMethod originalMethod) {
      this.originalMethod = originalMethod;
   }

   @Override
   public final CharSequence getTransformation(CharSequence source, View view) {
      CharSequence text = this.originalMethod != null ? this.originalMethod.getTransformation(source, view) : source;
      if (view.isInEditMode() || text == null || androidx.emoji2.text.j_2.k == null || androidx.emoji2.text.j_2.a().b() != 1) {
         return text;
      }
      return androidx.emoji2.text.j_2.a().e(text, 0, text.length());
   }

   @Override
   public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      if (this.originalMethod != null) {
         this.originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }
   }
}
