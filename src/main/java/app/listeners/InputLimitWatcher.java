/*
 * Watches the activity's input field, switching its input type when it moves between empty and
 * non-empty and cutting the text to 20 characters.
 */
package app.listeners;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.Toast;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AgeCalculatorActivity;

public final class InputLimitWatcher implements TextWatcher {
    public final AgeCalculatorActivity activity;
    /**
     * Whether the field was last seen empty, so the input type changes only on a move between
     * empty and non-empty.
     */
    public boolean emptyState;

    public InputLimitWatcher(AgeCalculatorActivity activity) {
        this.activity = activity;
        this.emptyState = true;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AgeCalculatorActivity activity = this.activity;
        if (emptyState && editable.length() > 0) {
            emptyState = false;
            // The first character drops the cap-characters flag. The cursor is then set at the end
            // of the text.
            activity.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.inputEditText.setSelection(editable.length());
        } else if (editable.length() == 0) {
            emptyState = true;
            // An emptied field goes back to cap-characters input.
            activity.inputEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            activity.inputEditText.setSelection(editable.length());
        }
        // Pasting 25 characters deletes positions 20–25 and shows the toast. The delete calls this
        // watcher again with 20 characters, so no second toast appears.
        if (editable.length() > 20) {
            editable.delete(20, editable.length());
            Toast.makeText(activity, "The limit is reached. You cannot enter more than 20 characters.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
