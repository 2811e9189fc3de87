/*
 * Represents a section item made of four counts, a short id array, an array of Slot records and an
 * array of Bucket records, with the nested types comparable so the arrays can be ordered element
 * by element. Ordering checks the four counts, then the id array, then the Slot array, then the
 * Bucket array, and stops at the first difference. equals is a zero comparison, and hashCode
 * covers the same seven fields.
 */
package app.tools.format.section.items;

import app.tools.format.section.items.util.Comparisons;
import app.tools.format.section.items.util.HashCodes;
import format.section.SectionItem;
import java.util.Arrays;

public final class AppSettingsLauncher extends SectionItem<AppSettingsLauncher> {

  public int valueCount;
  public int bucketCount;
  public int comparisons;
  public int numSwaps;
  public short[] resultIds;
  public Slot[] groupSizes;
  public Bucket[] hierarchy;

  public static class Slot implements Comparable<Slot> {

    public int pitch;
    public int size;
    public int nonFinalSize;

    public Slot(final int pitch, final int size, final int nonFinalSize) {
      this.pitch = pitch;
      this.size = size;
      this.nonFinalSize = nonFinalSize;
    }

    @Override
    public int compareTo(Slot another) {
      int v;

      // As in the outer compareTo, the subtraction only tests for a difference. The sign returned
      // comes from Comparisons.compare, so overflow in v cannot flip the result.
      v = (pitch) - (another.pitch);
      if (v != 0)
        return Comparisons.compare(pitch, another.pitch);
      v = (size) - (another.size);
      if (v != 0)
        return Comparisons.compare(size, another.size);
      return Comparisons.compare(nonFinalSize, another.nonFinalSize);
    }

    @Override
    public int hashCode() {
      // Combines the same three fields that compareTo uses with a multiplier of 31; for example,
      // pitch 1, size 2 and nonFinalSize 3 give 31 * 33 + 3 = 1026.
      return 31 * (31 * pitch + size) + nonFinalSize;
    }
  }

  public static class Bucket implements Comparable<Bucket> {
    public int[] pairs;
    public int[] levels;
    public int lodLevel;
    public int hashId;

    public Bucket(final int[] pairs, final int[] levels, final int lodLevel, final int hashId) {
      this.pairs = pairs;
      this.levels = levels;
      this.lodLevel = lodLevel;
      this.hashId = hashId;
    }

    /**
     * Orders by the pairs array, then levels, then lodLevel. hashId is ignored here and in
     * hashCode, so two buckets that differ only in hashId compare as zero.
     */
    @Override
    public int compareTo(Bucket another) {
      int v;
      v = Comparisons.compareIntArrays(pairs, another.pairs);
      if (v != 0)
        return v;
      v = Comparisons.compareIntArrays(levels, another.levels);
      if (v != 0)
        return v;
      return Comparisons.compare(lodLevel, another.lodLevel);
    }

    @Override
    public int hashCode() {
      // Arrays.hashCode hashes by content, so equal arrays held in separate instances give the
      // same code.
      return 31 * (31 * Arrays.hashCode(pairs) + Arrays.hashCode(levels)) + lodLevel;
    }
  }

  public AppSettingsLauncher(int index, int valueCount, int bucketCount, int comparisons, int numSwaps,
      short[] resultIds, AppSettingsLauncher.Slot[] groupSizes, AppSettingsLauncher.Bucket[] hierarchy) {
    super(index);
    this.valueCount = valueCount;
    this.bucketCount = bucketCount;
    this.comparisons = comparisons;
    this.numSwaps = numSwaps;
    this.resultIds = resultIds;
    this.groupSizes = groupSizes;
    this.hierarchy = hierarchy;
  }

  @Override
  public boolean equals(Object another) {
    if (!(another instanceof AppSettingsLauncher))
      return false;
    return compareTo((AppSettingsLauncher) another) == 0;
  }

  @Override
  public int hashCode() {
    return HashCodes.hash(valueCount, bucketCount, comparisons, numSwaps, resultIds, groupSizes, hierarchy);
  }

  @Override
  public int compareTo(AppSettingsLauncher another) {
    int v;

    v = (valueCount) - (another.valueCount);
    if (v != 0)
      return Comparisons.compare(valueCount, another.valueCount);
    v = (bucketCount) - (another.bucketCount);
    if (v != 0)
      return Comparisons.compare(bucketCount, another.bucketCount);
    v = (comparisons) - (another.comparisons);
    if (v != 0)
      return Comparisons.compare(comparisons, another.comparisons);
    v = (numSwaps) - (another.numSwaps);
    if (v != 0)
      return Comparisons.compare(numSwaps, another.numSwaps);
    v = Comparisons.compareShortArrays(resultIds, another.resultIds);
    if (v != 0)
      return v;
    v = Comparisons.compareArrays(groupSizes, another.groupSizes);
    if (v != 0)
      return v;
    v = Comparisons.compareArrays(hierarchy, another.hierarchy);
    return v;
  }
}
