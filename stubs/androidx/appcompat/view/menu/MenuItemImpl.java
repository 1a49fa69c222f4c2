package androidx.appcompat.view.menu;

/** Stand-in for AppCompat's MenuItemImpl: a menu item with a collapsible action view. */
public class MenuItemImpl {
    public boolean expanded = true;

    public boolean collapseActionView() {
        // Only clears the flag; no collapse listener is called, unlike AppCompat.
        boolean wasExpanded = expanded;
        expanded = false;
        return wasExpanded;
    }
}
