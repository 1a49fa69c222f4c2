/*
 * Clears the date of birth and its results, then opens the given date picker dialog.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AgeCalculatorActivity;

public final class ClearDateListener implements View.OnClickListener {
    public final AgeCalculatorActivity activity;
    public final DatePickerDialog datePickerDialog;
    public ClearDateListener(AgeCalculatorActivity activity, DatePickerDialog datePickerDialog) {
        this.activity = activity;
        this.datePickerDialog = datePickerDialog;
    }
    @Override
    public final void onClick(View view) {
        AgeCalculatorActivity activity = this.activity;
        // Empties the date text and hides the result card and details. The result panel itself is
        // left visible.
        if (activity.dateOfBirthText != null || !activity.dateOfBirthText.equals("")) {
            activity.hideKeyboard();
            activity.dateOfBirthText.setText(null);
            activity.resultCard.setVisibility(View.GONE);
            activity.resultDetails.setVisibility(View.GONE);
        }
        // The keyboard is hidden and the picker shown on every click.
        activity.hideKeyboard();
        datePickerDialog.show();
    }
}
