/*
 * Contract for turning a list of scan items into top-level items.
 */
package app.clean.junk;

import java.util.ArrayList;

import app.clean.junk.ScanItem;

public interface LeveledDir {
    ArrayList<ScanItem> group(ArrayList<ScanItem> data);
}
