/*
 * Makes the delete key remove the last character of the activity's input field.
 */
package app.listeners;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AgeCalculatorActivity;

public final class DeleteKeyListener implements View.OnKeyListener {
    public final AgeCalculatorActivity activity;
    public DeleteKeyListener(AgeCalculatorActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AgeCalculatorActivity activity = this.activity;
        // The delete key removes the last character of the input field
        if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Runs only on ACTION_DOWN, so the later key-up does not delete a second character.
            // For example, "abc" becomes "ab".
            Editable text = activity.inputEditText.getText();
            if (text != null && text.length() > 0) {
                text.delete(text.length() - 1, text.length());
            }
            // Returning true consumes every delete key-down, even when the field is empty.
            return true;
        }
        return false;
    }
}
