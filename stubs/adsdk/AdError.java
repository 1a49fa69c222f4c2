package adsdk;

/** Stand-in for the mobile ads SDK's AdError: why a load failed. */
public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
