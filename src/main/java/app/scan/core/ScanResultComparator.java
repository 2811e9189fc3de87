/*
 * Orders scan items by total bytes, largest first; a null on either side compares equal to
 * anything.
 */
package app.scan.core;

import java.util.Comparator;

import app.clean.junk.ScanItem;

public final class ScanResultComparator implements Comparator<ScanItem> {

  @Override
  public int compare(ScanItem lv, ScanItem rv) {
    if (lv == null || rv == null) {
      return 0;
    }

    if (lv.getTotalBytes() > rv.getTotalBytes()) {
      return -1;
    }

    if (lv.getTotalBytes() < rv.getTotalBytes()) {
      return 1;
    }

    return 0;
  }
}
