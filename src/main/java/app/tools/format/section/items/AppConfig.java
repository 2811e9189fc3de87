/*
 * Represents a section item made of eight int fields, with a total order over all eight and with
 * equality and hashing built on those same fields. The unit argument goes to SectionItem and is
 * not part of the comparison.
 */
package app.tools.format.section.items;

import app.tools.format.section.items.util.Comparisons;
import app.tools.format.section.items.util.HashCodes;
import format.section.SectionItem;

public final class AppConfig
    extends SectionItem<AppConfig> {
  public int subsets;
  public int level;
  public int order;
  public int num;
  public int includeIndex;
  public int valuesIndex;
  public int destLength;
  public int dataLength;

  public AppConfig(int unit, int subsets, int level, int order, int num, int includeIndex,
      int valuesIndex, int destLength, int dataLength) {
    super(unit);
    this.subsets = subsets;
    this.level = level;
    this.order = order;
    this.num = num;
    this.includeIndex = includeIndex;
    this.valuesIndex = valuesIndex;
    this.destLength = destLength;
    this.dataLength = dataLength;
  }

  @Override
  public boolean equals(Object another) {
    if (!(another instanceof AppConfig))
      return false;
    // A zero from compareTo is the equality test, so equals and the ordering cannot disagree.
    return compareTo((AppConfig) another) == 0;
  }

  @Override
  public int hashCode() {
    return HashCodes.hash(subsets, level, order, num, includeIndex, valuesIndex, destLength, dataLength);
  }

  /**
   * Compares the fields in declaration order and returns the first nonzero result. Subsets, order
   * and includeIndex go through compareUnsigned, while level, num, valuesIndex, destLength and
   * dataLength go through compare, so switching a field's helper changes how stored items sort.
   */
  @Override
  public int compareTo(AppConfig another) {
    int v;
    v = Comparisons.compareUnsigned(subsets, another.subsets);
    if (v != 0)
      return v;
    v = Comparisons.compare(level, another.level);
    if (v != 0)
      return v;
    v = Comparisons.compareUnsigned(order, another.order);
    if (v != 0)
      return v;
    v = Comparisons.compare(num, another.num);
    if (v != 0)
      return v;
    v = Comparisons.compareUnsigned(includeIndex, another.includeIndex);
    if (v != 0)
      return v;
    v = Comparisons.compare(valuesIndex, another.valuesIndex);
    if (v != 0)
      return v;
    v = Comparisons.compare(destLength, another.destLength);
    if (v != 0)
      return v;
    return Comparisons.compare(dataLength, another.dataLength);
  }
}
