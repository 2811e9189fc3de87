/*
 * Builds a two-slot FlatBuffers table with a float in slot 0 and an int in slot 1, which
 * writeRecord opens, fills and closes.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class BaseTaskChecker extends Table {
  public static void writeFloat(FlatBufferBuilder writer, float value) {
    // A value equal to 0.0 is skipped, and readers get the default back.
    writer.addFloat(0, value, 0.0);
  }

  public static void writeField1(FlatBufferBuilder writer, int value) {
    writer.addInt(1, value, 0);
  }

  public static int writeShorts(FlatBufferBuilder writer, short[] values) {
    writer.startVector(2, values.length, 2);
    // Pushed in reverse because the builder fills from the end; an empty array gives a zero-length
    // vector.
    for (int i = values.length - 1; i >= 0; i--) writer.addShort(values[i]);
    return writer.endVector();
  }

  public static int finish(FlatBufferBuilder writer) {
    return writer.endObject();
  }

  public static int writeRecord(FlatBufferBuilder writer, float floatValue, int intValue) {
    writer.startObject(2);
    writeField1(writer, intValue);
    writeFloat(writer, floatValue);
    return finish(writer);
  }
}
