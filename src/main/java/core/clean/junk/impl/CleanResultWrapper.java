package core.clean.junk.impl;

import java.util.ArrayList;

import app.clean.junk.JunkGroup;

/**
 * A clean result over one root item: hands out a copy of the non-null groups (an empty list for
 * none), so callers can sort or drop entries without touching the scan's own list.
 */
public final class CleanResultWrapper implements CleanResult {
    public final BaseCleanItem root;

    public CleanResultWrapper(BaseCleanItem root) {
        this.root = root;
    }

    @Override
    public ArrayList<JunkGroup> getItems(ArrayList<JunkGroup> groups) {
        ArrayList<JunkGroup> out = new ArrayList<>();
        if (groups != null) {
            for (JunkGroup group : groups) {
                if (group != null) {
                    out.add(group);
                }
            }
        }
        return out;
    }
}
