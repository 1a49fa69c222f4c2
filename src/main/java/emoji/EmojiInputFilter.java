package emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/** Runs typed or pasted text through emoji processing once emoji data has loaded; until then the text stays as it is. */
public final class EmojiInputFilter implements InputFilter {
   public final TextView textView;

   public EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (this.textView.isInEditMode() || androidx.emoji2.text.j_2.k == null || androidx.emoji2.text.j_2.a().b() != 1) {
         return null;
      }
      CharSequence text = source.subSequence(start, end);
      return androidx.emoji2.text.j_2.a().e(text, 0, text.length());
   }
}
