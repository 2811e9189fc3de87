/*
 * Tracks a running byte total and a list of paths during a scan, plus a cleaning flag.
 */
package app.scan.core;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScanProgress {

  public boolean cleaning;

  public long totalSize;

  public final ArrayList<String> paths = new ArrayList();

  public final void addSize(long size) {
    this.totalSize += size;
  }

  public final void addPath(String path) {
    Intrinsics.checkNotNullParameter(path, "path");

    // Locks on the list itself, so code reading or iterating paths should hold the same lock.
    synchronized (this.paths) {
      this.paths.add(path);
    }
  }
}
