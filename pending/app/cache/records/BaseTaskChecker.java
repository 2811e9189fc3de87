package app.cache.records;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

public final class BaseTaskChecker extends u936u93fu92eu930 {
  /**
   * The float is widened to double exactly, so comparing it against the 0.0 argument loses
   * nothing.
   */
  public static void writeFloat(u936u930u947u94du924 writer, float value) {
    writer.मे(0, value, 0.0);
  }

  public static void writeField1(u936u930u947u94du924 writer, int value) {
    writer.म््श्त(1, value, 0);
  }

  public static int writeShorts(u936u930u947u94du924 writer, short[] values) {
    writer.षते््(2, values.length, 2);
    for (int i = values.length - 1; i >= 0; i--) writer.मतत््रव(values[i]);
    return writer.तमर();
  }

  public static int finish(u936u930u947u94du924 writer) {
    return writer.षव््रशाम();
  }

  public static int writeRecord(u936u930u947u94du924 writer, float floatValue, int intValue) {
    // Two slots, 0 and 1, so 2 is passed. It must stay above the highest slot written.
    writer.शमर्श््(2);
    // Int slot 1 is added before float slot 0.
    writeField1(writer, intValue);
    writeFloat(writer, floatValue);
    return finish(writer);
  }
}
