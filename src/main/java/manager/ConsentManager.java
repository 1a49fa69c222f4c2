package manager;

import android.content.Context;

import U1.T_2;

/** Holds the consent information that the splash updates and the application reads. */
public class ConsentManager {
    public static ConsentManager instance;
    public final T_2 consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = new T_2();
    }
}
