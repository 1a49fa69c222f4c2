package A1;

import w1.m_2;

/** Stand-in for the mobile ads SDK's settings (obfuscated j0_2): the request configuration g, under lock e. */
public class j0_2 {
    private static final j0_2 INSTANCE = new j0_2();
    public final Object e = new Object();
    public m_2 g;

    public static j0_2 b() {
        return INSTANCE;
    }
}
