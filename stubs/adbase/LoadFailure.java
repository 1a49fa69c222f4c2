package adbase;

/** Stand-in for the mobile ads SDK's LoadAdError: why a load failed. */
public class LoadFailure {
    public final String message;

    public LoadFailure(String message) {
        this.message = message;
    }
}
