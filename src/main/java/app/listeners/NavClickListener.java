/*
 * Handles several unrelated click targets, chosen by mode: screen navigation, the date picker's
 * selector toggle, and the end icons of text fields.
 */
package app.listeners;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MainActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.MoreActivity;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Privacy_policy;
import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.TermsAndConditions;

import com.google.android.material.datepicker.MaterialCalendar;

import textfield.ClearTextDelegate;
import textfield.DropdownMenuDelegate;
import textfield.PasswordToggleDelegate;

/**
 * 0 - MainActivity: Navigate to MoreActivity
 * 1 - Privacy_policy: Finish the activity (back navigation)
 * 2 - TermsAndConditions: Finish the activity (back navigation)
 * 3 - Date picker
 * 4 - Clear the text of the EditText
 * 5 - Dropdown end icon
 * other - Toggle password visibility in the EditText
 */
public final class NavClickListener implements View.OnClickListener {

    /**
     * Each mode casts the target to its own type, so the wrong object throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public NavClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {

            // MainActivity → go to MoreActivity
            case 0: {
                ((MainActivity) target).startActivity(new Intent((MainActivity) target, MoreActivity.class));
                break;
            }

            // Privacy_policy → close screen
            case 1: {
                ((Privacy_policy) target).finish();
                break;
            }

            // TermsAndConditions → close screen
            case 2: {
                ((TermsAndConditions) target).finish();
                break;
            }

            case 3: {
                ((MaterialCalendar) target).toggleVisibleSelector();
                break;
            }

            // Clear the text
            case 4: {
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                // With no EditText attached, nothing is cleared and the icon is not refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // clear empties the text in place; refreshIcon then updates the icon for
                        // the new text.
                        text.clear();
                    }
                    delegate.refreshIcon();
                }
                break;
            }

            case 5: {
                ((DropdownMenuDelegate) target).onEndIconClick();
                break;
            }

            // Show or hide the password, keeping the cursor position
            default: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    // The cursor end is read before the swap and put back afterwards, so a cursor
                    // at 5 stays at 5. A value of -1 means no selection and is not restored.
                    int selectionEnd = editText.getSelectionEnd();
                    EditText current = delegate.editText;
                    // An active password transformation is removed so the text shows. Otherwise it
                    // is applied so the text is hidden.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshIcon();
                }
                break;
            }
        }
    }
}
