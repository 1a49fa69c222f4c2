package emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
   public EmojiProcessor processor;
   public final EditText editText;
   public boolean enabled;

   public EmojiTextWatcher(EditText editText) {
      this.editText = editText;
      this.enabled = true;
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      EditText view = this.editText;
      // Skipped in layout previews, when disabled, when the edit removed more than it inserted,
      // and for text that is not Spannable.
      if (!view.isInEditMode() && this.enabled && EmojiCompat.sInstance != null && before <= count && text instanceof Spannable) {
         int loadState = EmojiCompat.get().getLoadState();
         // A succeeded load processes just the changed range: 3 characters typed at index 10 cover
         // 10 to 13. Loading and default register the processor instead; a failed load does nothing.
         if (loadState != EmojiCompat.LOAD_STATE_LOADING) {
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
               Spannable spannable = (Spannable) text;
               EmojiCompat.get().process(spannable, start, count + start);
               return;
            }

            if (loadState != EmojiCompat.LOAD_STATE_DEFAULT) {
               return;
            }
         }

         EmojiCompat emojiCompat = EmojiCompat.get();
         // Built lazily and reused, so every registration passes the same instance.
         if (this.processor == null) {
            this.processor = new EmojiProcessor(view);
         }

         emojiCompat.registerInitCallback(this.processor);
      }

   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   /**
    * Reprocesses the whole text only for a succeeded load and an attached view, then restores the saved
    * selection; if one end is negative, only the valid end is restored.
    */
   public static void processEditText(EditText editText, int loadState) {
      if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
         Editable editable = editText.getEditableText();
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         EmojiCompat emojiCompat = EmojiCompat.get();
         int length = 0;
         if (editable != null) {
            length = editable.length();
         }

         emojiCompat.process(editable, 0, length);
         if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
         } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
         } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
         }
      }

   }
}
