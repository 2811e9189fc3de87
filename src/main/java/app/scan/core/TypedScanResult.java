package app.scan.core;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TypedScanResult {
  public final int type;
  public int count;
  public long timestamp;
  public long totalSize;
  /** Folder depth the result was scanned to; ScanController2 raises it to the configured file level. */
  public int depth;
  public FileEntry current;
  public ArrayList<FileEntry> items;
  /** items with one entry per name, recomputed by the scan engines after each merge. */
  public ArrayList<FileEntry> uniqueItems = new ArrayList<>();
  public HashMap<Long, ArrayList<FileEntry>> groupedItems;
  public boolean enabled = true;

  public TypedScanResult(int type) {
    this.type = type;
    this.items = new ArrayList<>();
    this.groupedItems = new HashMap<>();
  }

  public final void setItems(
      ArrayList<FileEntry> items) {
    // Rejecting null keeps items non-null after construction and after every set.
    Intrinsics.checkNotNullParameter(items, "<set-?>");
    this.items = items;
  }

  /** The scan count the result was stored with; the deep clean reads it as its reuse limit. */
  public final int getLimit() { return count; }

  public final ArrayList<FileEntry> getResults() { return items; }

  public final void setFiles(ArrayList<FileEntry> files) { setItems(files); }

  public final void setEntries(ArrayList<FileEntry> items) {
    setItems(items);
  }

  /**
   * Only type counts: two results with different items or counts are equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TypedScanResult)) {
      return false;
    } else {
      TypedScanResult scanResult = (TypedScanResult) other;
      return this.type == scanResult.type;
    }
  }

  @Override
  public int hashCode() {
    return this.type;
  }

  @Override
  public String toString() {
    return "TypedScanResult(type=" + this.type + ")";
  }
}
