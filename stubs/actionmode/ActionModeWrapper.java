package actionmode;

/** Stand-in for AppCompat's action mode: finishing ends the mode. */
public class ActionModeWrapper {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
