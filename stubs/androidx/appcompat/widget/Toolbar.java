package androidx.appcompat.widget;

import toolbar.ExpandedMenuPresenter;

/** Stand-in for AppCompat's Toolbar: only its expanded-menu presenter (obfuscated field N). */
public class Toolbar {
    public ExpandedMenuPresenter N;
}
