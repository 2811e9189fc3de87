package app.engine.intmap.repository.checker;

import android.util.SparseBooleanArray;

/** Set of flagged ids of an id remapping. */
public class FlagTable extends SparseBooleanArray {

    public void setFlag(int key, boolean value) {
        put(key, value);
    }

    public boolean containsKey(int key) {
        return indexOfKey(key) >= 0;
    }
}
