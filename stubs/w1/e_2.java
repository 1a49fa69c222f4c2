package w1;

import O0.d_2;

/** Stand-in for the mobile ads SDK's AdRequest (obfuscated e_2), built from its builder. */
public class e_2 {
    public final d_2 builder;

    public e_2(d_2 builder) {
        this.builder = builder;
    }
}
