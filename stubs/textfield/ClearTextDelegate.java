package textfield;

import android.view.View;
import android.widget.EditText;

/** Stand-in for Material's clear-text end icon: the icon shows only while the field holds text. */
public class ClearTextDelegate {
    public EditText editText;
    public final View endIcon;

    public ClearTextDelegate(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    public void refreshIcon() {
        // Focus is ignored here; Material also requires focus before it shows the icon.
        endIcon.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
