package menu;

/** Stand-in for a menu item with a collapsible action view. */
public class ExpandableMenuItem {
    public boolean expanded = true;

    public boolean collapseActionView() {
        boolean wasExpanded = expanded;
        expanded = false;
        return wasExpanded;
    }
}
