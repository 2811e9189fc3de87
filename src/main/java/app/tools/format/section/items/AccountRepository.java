/*
 * Represents a section item that pairs a byte channel value with an AppUtils setting, and sorts by
 * the setting first and the channel second. The index passed to SectionItem plays no part in
 * equality, hashing or ordering.
 */
package app.tools.format.section.items;

import app.tools.format.section.items.util.Comparisons;
import app.tools.format.section.items.util.HashCodes;
import format.section.SectionItem;

public final class AccountRepository
    extends SectionItem<AccountRepository> {
  public byte channels;
  public AppUtils settingSetting;

  public AccountRepository(int index, byte channels, AppUtils settingSetting) {
    super(index);
    this.channels = channels;
    this.settingSetting = settingSetting;
  }

  @Override
  public boolean equals(Object another) {
    if (!(another instanceof AccountRepository))
      return false;
    // The instanceof test rejects null and other types. Otherwise equality means a zero compareTo,
    // which keeps it in step with the ordering and with the two fields hashed below.
    return compareTo((AccountRepository) another) == 0;
  }

  @Override
  public int hashCode() {
    return HashCodes.hash(channels, settingSetting);
  }

  @Override
  public int compareTo(AccountRepository another) {
    int v;
    v = (settingSetting).compareTo(another.settingSetting);
    if (v != 0)
      return v;
    return Comparisons.compareBytes(channels, another.channels);
  }

  public CacheEntry toCacheEntry() {
    return new CacheEntry(settingSetting, 29);
  }
}
