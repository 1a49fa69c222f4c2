package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in for AppCompat's Toolbar: only its expanded action-view presenter. */
public class Toolbar {
    public ExpandedActionViewMenuPresenter mExpandedMenuPresenter;

    /** The Toolbar's expanded action-view presenter: the item now expanded, if any. */
    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl expandedItem;
    }
}
