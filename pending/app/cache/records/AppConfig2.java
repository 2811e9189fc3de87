package app.cache.records;

import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u930u947u94du924;
import u924u936u941u94du92eu937u924u941u941.u924u930.u936u93fu92eu930.u936u93fu92eu930;

public final class AppConfig2 extends u936u93fu92eu930 {
  public static void writeField2(u936u930u947u94du924 writer, byte value) {
    writer.षेवषशष(2, value, 0);
  }

  public static void writeField1(u936u930u947u94du924 writer, int value) {
    writer.माम(1, value, 0);
  }

  public static void writeField0(u936u930u947u94du924 writer, int value) {
    writer.म््श्त(0, value, 0);
  }

  /**
   * Adds the length, then the elements from last to first. An empty array adds only the length.
   */
  public static int writeByteArray(u936u930u947u94du924 writer, int[] values) {
    writer.षते््(4, values.length, 4);
    for (int i = values.length - 1; i >= 0; i--) writer.तततम(values[i]);
    return writer.तमर();
  }

  public static int finish(u936u930u947u94du924 writer) {
    return writer.षव््रशाम();
  }

  public static int writeRecord(u936u930u947u94du924 writer, int field0, int field1, byte field2) {
    // Three slots, 0 to 2, so 3 is passed before any field is added.
    writer.शमर्श््(3);
    // Int slots 1 and 0 go before byte slot 2. Slot 1 uses a different writer call from slot 0,
    // although both take an int.
    writeField1(writer, field1);
    writeField0(writer, field0);
    writeField2(writer, field2);
    return finish(writer);
  }
}
