/*
 * Pairs a mode number with a Splash; both are final and set once by the constructor, so a
 * listener's target never changes after it is created.
 */
package callbacks;

import com.velnelin.agecalculator.myage.dobtracker.birthdayreminder.agefinder.Splash;

/** Listener of the splash's CLOSE_SYSTEM_DIALOGS receiver: the splash whose progress it checks. */
public class CloseCallback {
    public final int mode;
    public final Splash splash;

    public CloseCallback(int mode, Splash splash) {
        this.mode = mode;
        this.splash = splash;
    }
}
