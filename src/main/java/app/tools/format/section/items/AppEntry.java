/*
 * Represents a section item that locates a run by cache offset, entry offset and size, with
 * equality, hashing and ordering all defined over those three fields.
 */
package app.tools.format.section.items;

import app.tools.format.section.items.util.Comparisons;
import app.tools.format.section.items.util.HashCodes;
import format.section.SectionItem;

public final class AppEntry
    extends SectionItem<AppEntry> {

  public int cacheOffset;
  public int entryOffset;
  public int size;

  public AppEntry(int index, int cacheOffset, int entryOffset,
      int size) {
    super(index);
    this.cacheOffset = cacheOffset;
    this.entryOffset = entryOffset;
    this.size = size;
  }

  @Override
  public boolean equals(Object another) {
    if (!(another instanceof AppEntry))
      return false;
    return compareTo((AppEntry) another) == 0;
  }

  @Override
  public int hashCode() {
    return HashCodes.hash(cacheOffset, entryOffset, size);
  }

  @Override
  public int compareTo(AppEntry another) {
    int v;

    // ordered by cacheOffset, then size, then entryOffset
    v = (cacheOffset) - (another.cacheOffset);
    // The subtraction only tests for a difference. Int wraparound keeps it nonzero exactly when
    // the values differ: 0x7FFFFFFF minus -1 wraps to 0x80000000, which is still nonzero. The sign
    // that is returned comes from compareUnsigned, not from v.
    if (v != 0)
      return Comparisons.compareUnsigned(cacheOffset, another.cacheOffset);
    v = (size) - (another.size);
    if (v != 0)
      return Comparisons.compareUnsigned(size, another.size);
    return Comparisons.compareUnsigned(entryOffset, another.entryOffset);
  }
}
