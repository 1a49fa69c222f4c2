package textfield;

import android.widget.AutoCompleteTextView;

/** Stand-in for Material's dropdown end icon: a click opens the field's dropdown, or closes it when open. */
public class DropdownMenuDelegate {
    public final AutoCompleteTextView field;

    public DropdownMenuDelegate(AutoCompleteTextView field) {
        this.field = field;
    }

    public void onEndIconClick() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.showDropDown();
        }
    }
}
