package app.engine.intmap.repository.checker;

import android.util.SparseIntArray;

/** Int-to-int table of an id remapping (keys kept sorted: put, indexOfKey, valueAt). */
public class IntTable extends SparseIntArray {
}
