package core.clean.junk.impl;

/**
 * The root a clean result is built on; it only records whether its items may be selected.
 */
public class BaseCleanItem {
    public boolean selectable;

    public final boolean isSelectable() {
        return this.selectable;
    }

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
