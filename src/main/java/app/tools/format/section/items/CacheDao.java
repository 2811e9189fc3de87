package app.tools.format.section.items;

public final class CacheDao {
  // Rounds the value up to the next multiple of 4.
  public static int alignToFour(int value) {
    return (value+3)&~3;
  }
}
