package emoji;

import android.widget.EditText;

import java.lang.ref.WeakReference;

/** Registered by EmojiTextWatcher while emoji data loads; once loading ends it reprocesses the field. */
public final class EmojiProcessor implements androidx.emoji2.text.j_2.InitCallback {
   public final WeakReference<EditText> editText;

   public EmojiProcessor(EditText editText) {
      this.editText = new WeakReference<>(editText);
   }

   @Override
   public final void onInitialized() {
      EmojiTextWatcher.processEditText(this.editText.get(), androidx.emoji2.text.j_2.a().b());
   }
}
