/*
 * Pairs a path with a row id that is -1 by default; toString prints them as id:path.
 */
package app.cleanup;

public final class PathRecord {
  public long id = -1L;
  public String path;

  @Override public String toString() {
    return id + ":" + path;
  }
}
