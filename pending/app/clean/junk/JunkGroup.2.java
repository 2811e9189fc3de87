package app.clean.junk;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class JunkGroup {
    public boolean flatten;
    public TreeMap<Integer, Integer> displayTypeMap = new TreeMap<>();
    public boolean id;
    public ArrayList<Integer> childIds = new ArrayList<>();

    public JunkGroup() {
        super();
        // Defaults to true, so AccountRepository splits items unless this flag is cleared.
        this.id = true;
    }

    public final void setFlatten(boolean flatten) {
        this.flatten = flatten;
    }

    /**
     * Returns the live collection, as getChildIds does; AccountRepository keeps its own copies.
     */
    public final TreeMap<Integer, Integer> getDisplayTypeMap() {
        return this.displayTypeMap;
    }

    public final ArrayList<Integer> getChildIds() {
        return this.childIds;
    }

    public final boolean getId() {
        return this.id;
    }

    public final boolean isFlatten() {
        return this.flatten;
    }
}
