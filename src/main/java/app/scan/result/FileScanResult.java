/*
 * Scan result whose createResult wraps a new selectable DefaultCleanResult in a
 * CleanResultWrapper, building a new wrapper on every getData or getTotalSize call.
 */
package app.scan.result;

import java.util.ArrayList;

import app.clean.junk.JunkGroup;
import core.clean.junk.impl.CleanResult;
import core.clean.junk.impl.CleanResultWrapper;
import app.clean.scan.ScanType;

public final class FileScanResult extends BaseScanResult {

  public FileScanResult(ScanType scanType, ArrayList<JunkGroup> list) {
    super(scanType, list);
  }

  @Override public CleanResult createResult() {
    return new CleanResultWrapper(new DefaultCleanResult());
  }
}
