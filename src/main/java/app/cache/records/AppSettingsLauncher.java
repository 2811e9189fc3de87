/*
 * Serializes a five-slot settings table with a FlatBufferBuilder: createAppSettings opens the
 * object, fills every slot through the add methods and closes it, returning the table offset. Name
 * and host are offsets to data already in the buffer, so they must be built before the object is
 * opened.
 */
package app.cache.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class AppSettingsLauncher extends Table {

  public static int createAppSettings(FlatBufferBuilder builder,
      int name,
      int port,
      int retries,
      int host,
      int mode) {
    builder.startObject(5);
    AppSettingsLauncher.addMode(builder, mode);
    AppSettingsLauncher.addHost(builder, host);
    AppSettingsLauncher.addRetries(builder, retries);
    AppSettingsLauncher.addPort(builder, port);
    AppSettingsLauncher.addName(builder, name);
    // endObject writes the vtable and returns the offset to hand to a parent table or a finish
    // call.
    return AppSettingsLauncher.endSettings(builder);
  }

  /**
   * A slot given 0 matches its default and is left out of the vtable unless the builder forces
   * defaults.
   */
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(0, nameOffset, 0); }
  public static void addPort(FlatBufferBuilder builder, int port) { builder.addInt(1, port, 0); }
  public static void addRetries(FlatBufferBuilder builder, int retries) { builder.addInt(2, retries, 0); }
  public static void addHost(FlatBufferBuilder builder, int hostOffset) { builder.addOffset(3, hostOffset, 0); }
  public static void addMode(FlatBufferBuilder builder, int mode) { builder.addInt(4, mode, 0); }
  public static int endSettings(FlatBufferBuilder builder) {
    int end = builder.endObject();
    return end;
  }


}
