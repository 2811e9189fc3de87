/*
 * Represents a section item that wraps an int array of dirs, ordered first by array length and
 * then element by element.
 */
package app.tools.format.section.items;

import app.tools.format.section.items.util.Comparisons;
import format.section.SectionItem;
import java.util.Arrays;

public class LeveledDir extends SectionItem<LeveledDir> {

  public int[] dirs;

  public LeveledDir(int index, int[] dirs) {
    super(index);
    this.dirs = dirs;
  }

  @Override
  public boolean equals(Object another) {
    if (!(another instanceof LeveledDir))
      return false;
    return compareTo((LeveledDir) another) == 0;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(dirs);
  }

  @Override
  public int compareTo(LeveledDir another) {
    int v;

    v = (dirs.length) - (another.dirs.length);
    if (v != 0)
      return Comparisons.compareUnsigned(dirs.length, another.dirs.length);
    // The loop is reached only when both lengths match, so another.dirs[i] is always in range. As
    // above, the subtraction only detects a difference, and compareUnsigned supplies the sign.
    for (int i = 0; i < dirs.length; ++i) {
      v = dirs[i] - another.dirs[i];
      if (v != 0)
        return Comparisons.compareUnsigned(dirs[i], another.dirs[i]);
    }
    return 0;
  }
}
