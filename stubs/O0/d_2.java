package O0;

/** Stand-in for the mobile ads SDK's AdRequest.Builder (obfuscated d_2). */
public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
