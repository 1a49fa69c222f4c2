/*
 * A process-wide instance wraps one ConsentInformation; while the static is null,
 * MyApplication.canRequestAds reports false.
 */
package manager;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

/** Holds the consent information that the splash updates and the application reads. */
public class ConsentManager {
    public static ConsentManager instance;
    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = new ConsentInformation();
    }
}
