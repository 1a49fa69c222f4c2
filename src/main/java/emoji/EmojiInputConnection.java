/*
 * Wraps the input connection of an EditText so that deletes around the cursor go first to
 * InputConnectionDelegate.handleDeleteSurroundingText. The wrapped connection gets the delete only
 * when that call returns false. While the constructor runs and emoji data is loaded, it also
 * writes the emoji metadata version and a replace-all flag into the editor's extras.
 */
package emoji;

import inputconnection.InputConnectionDelegate;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.flatbuffer.Table;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final EditText editText;
   public final InputConnectionDelegate delegate = new InputConnectionDelegate();

   public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
      // Passing false as the mutable flag means the wrapped target cannot be swapped out later
      // through setTarget.
      super(inputConnection, false);
      this.editText = editText;
      // Extras are written only when EmojiCompat.sInstance is non-null, its load has succeeded and an
      // EditorInfo was passed in.
      if (EmojiCompat.sInstance != null) {
         EmojiCompat emojiCompat = EmojiCompat.get();
         if (emojiCompat.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED && editorInfo != null) {
            if (editorInfo.extras == null) {
               // Creates the bundle if there is none, so the put calls below never hit a null
               // extras.
               editorInfo.extras = new Bundle();
            }

            // Reports the loaded emoji metadata version and the replace-all setting to the editor.
            EmojiCompat.CompatInternal helper = emojiCompat.mHelper;
            BaseBundle extras = editorInfo.extras;
            Table metadataList = helper.mMetadataRepo.mMetadataList;
            // offset(4) looks up the slot for one field in the flatbuffer table. A result of 0
            // means the field is absent, and version 0 is written; otherwise the int is read at
            // the table position plus that offset.
            int offset = metadataList.offset(4);
            extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                  offset != 0 ? metadataList.buffer.getInt(offset + metadataList.position) : 0);
            extras = editorInfo.extras;
            extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      // Short-circuit: the wrapped connection sees the delete only when the delegate did not
      // handle it. The last argument is false here and true in the code-point variant below.
      return InputConnectionDelegate.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = this.editText.getEditableText();
      return InputConnectionDelegate.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
