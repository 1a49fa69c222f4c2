package dialog;

/** Stand-in for AppCompat's dialog host type: what a dialog's back callback belongs to. */
public interface DialogHost {
}
