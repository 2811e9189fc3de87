/*
 * Callbacks for a finished clean and for a change in selection.
 */
package app.clean.scan;

import java.util.List;

public interface JunkItemListener {
    void onCleaned(List<String> deletedPaths, long freedBytes);
    void onSelectionChanged(long selectedBytes, boolean fullSelected);
}
