package app.scan.task;

import java.util.ArrayList;

import app.scan.core.FileEntry;

/**
 * Contract for a scan step: execute stops it, and scanList builds one result tree from a list.
 */
public interface ScanTask {
    void execute();
    FileEntry scanList(ArrayList<FileEntry> entries);
}
