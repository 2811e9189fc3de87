/*
 * Scan listener that is also told when a clean finishes, with the cleaned junk groups and a
 * smart-clean flag.
 */
package app.cleaner.scan;

import java.util.ArrayList;

import app.clean.junk.JunkGroup;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

/**
 * 介绍:清理的callBack
 */
public interface CleanCallback extends ScanListener {

  void onClean(ScanType scanType, ArrayList<JunkGroup> groups, boolean isSmartClean);
}
