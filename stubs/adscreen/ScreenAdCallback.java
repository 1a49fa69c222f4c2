package adscreen;

/** Stand-in for the mobile ads SDK's FullScreenContentCallback. */
public abstract class ScreenAdCallback {
    public abstract void onOpened();

    public abstract void onClosed();

    public abstract void onShowFailed();
}
