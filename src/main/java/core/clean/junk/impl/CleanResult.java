package core.clean.junk.impl;

import java.util.ArrayList;

import app.clean.junk.JunkGroup;

/**
 * Hands out the groups a scan result shows.
 */
public interface CleanResult {
    ArrayList<JunkGroup> getItems(ArrayList<JunkGroup> groups);
}
