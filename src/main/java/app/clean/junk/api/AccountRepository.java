/*
 * Exposes a total size alongside a list of junk groups.
 */
package app.clean.junk.api;

import java.util.ArrayList;

import app.clean.junk.JunkGroup;

public interface AccountRepository {
    long getTotalSize();
    ArrayList<JunkGroup> getData();
}
