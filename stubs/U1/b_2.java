package U1;

/** Stand-in for the consent SDK's update requester (obfuscated b_2): its executor e and what the last update found. */
public class b_2 {
    public final y_2 e = new y_2();
    public volatile boolean consentNotRequired;
}
