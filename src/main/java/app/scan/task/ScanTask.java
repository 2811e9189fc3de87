package app.scan.task;

import java.util.ArrayList;

import app.scan.core.FileEntry;

/**
 * Contract for a scan step: execute runs it, and pick selects one entry from a list.
 */
public interface ScanTask {
    void execute();
    FileEntry pick(ArrayList<FileEntry> entries);
}
