package toolbar;

import menu.ExpandableMenuItem;

/** Stand-in for the Toolbar's expanded action-view presenter: the item now expanded, if any. */
public class ExpandedMenuPresenter {
    public ExpandableMenuItem expandedItem;
}
