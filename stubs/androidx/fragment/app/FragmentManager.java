package androidx.fragment.app;

/** Stand-in for androidx.fragment's FragmentManager: the owner of the fragments' back callback. */
public class FragmentManager {
}
