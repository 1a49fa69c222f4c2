package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.AgeCalculatorActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Writes the picked date into the date-of-birth text, using the formatter given at construction.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AgeCalculatorActivity activity;
    public final SimpleDateFormat formatter;
    public DateSetListener(AgeCalculatorActivity activity, SimpleDateFormat formatter) {
        this.activity = activity;
        this.formatter = formatter;
    }
    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        AgeCalculatorActivity activity = this.activity;
        // Set the selected date to the TextView
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based like Calendar's, so it passes through unchanged; hours
        // and minutes keep the current clock values.
        calendar.set(i, i2, i3);  // Set the selected year, month, and day
        Date date = calendar.getTime();  // Get a Date object from the selected Calendar
        String formattedDate = formatter.format(date);  // Format the date
        activity.dateOfBirthText.setText(formattedDate);
    }
}
