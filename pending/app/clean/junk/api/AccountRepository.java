package app.clean.junk.api;

import java.util.ArrayList;

import app.clean.junk.ScanItem;

public interface AccountRepository {
    /**
     * Provides a total size and the list of scan items.
     */
    long getTotalSize();
    ArrayList<ScanItem> getData();
}
