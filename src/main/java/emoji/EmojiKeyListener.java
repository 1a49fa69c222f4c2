/*
 * Wraps another KeyListener and steps in only for the backward delete and forward delete keys. For
 * those keys it tries MetaKeyHelper.handleDelete first, passing true for forward. A handled delete
 * clears one-shot meta state and consumes the event. Any other key, or a delete that was not
 * handled, goes to the wrapped listener, as do every other callback.
 */
package emoji;

import meta.MetaKeyHelper;
import pool.ArrayPool;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
   public final KeyListener listener;
   public final ArrayPool helper;

   public EmojiKeyListener(KeyListener listener) {
      ArrayPool pool = new ArrayPool(14);
      this.listener = listener;
      this.helper = pool;
   }

   @Override
   public final int getInputType() {
      return this.listener.getInputType();
   }

   @Override
   public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
      boolean handled;
      if (keyCode != KeyEvent.KEYCODE_DEL) {
         if (keyCode != KeyEvent.KEYCODE_FORWARD_DEL) {
            handled = false;
         } else {
            handled = MetaKeyHelper.handleDelete(text, event, true);
         }
      } else {
         handled = MetaKeyHelper.handleDelete(text, event, false);
      }

      boolean consumed;
      if (handled) {
         // Resets meta keys such as shift that were pressed once rather than locked, as a normal
         // keypress would.
         MetaKeyKeyListener.adjustMetaAfterKeypress(text);
         consumed = true;
      } else {
         consumed = false;
      }

      // The wrapped listener gets the key only when the delete path above did not consume it.
      return consumed || this.listener.onKeyDown(view, text, keyCode, event);
   }

   @Override
   public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
      return this.listener.onKeyUp(view, text, keyCode, event);
   }

   @Override
   public final void clearMetaKeyState(View view, Editable content, int states) {
      this.listener.clearMetaKeyState(view, content, states);
   }

   @Override
   public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
      return this.listener.onKeyOther(view, text, event);
   }
}
