package androidx.fragment.app;

/** Stand-in for androidx.fragment's Fragment (obfuscated E_2): the owner of a fragment's back callback. */
public class E_2 {
}
