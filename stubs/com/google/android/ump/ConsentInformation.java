package com.google.android.ump;

/**
 * Stand-in for the consent SDK's ConsentInformation. Plain: canRequestAds() turns true once the
 * requester's update has found that consent is not required.
 */
public class ConsentInformation {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentInfoRequester requester = new ConsentInfoRequester();

    public boolean canRequestAds() {
        // Obtained consent never counts here, unlike UMP, where it also allows ads.
        return requester.consentNotRequired;
    }

    /** Told when the update succeeded. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told why the update failed. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(String message);
    }
}
