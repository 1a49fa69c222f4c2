package U1;

/**
 * Stand-in for the consent SDK's ConsentInformation (obfuscated T_2). Plain: a() (ads may be requested)
 * turns true once the requester's update has found that consent is not required.
 */
public class T_2 {
    public final Object c = new Object();
    public boolean d;
    public final b_2 b = new b_2();

    public boolean a() {
        return b.consentNotRequired;
    }
}
