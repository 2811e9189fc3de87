package app.cache.records;

import lib.flat.codec.BitWriter;
import lib.flat.codec.Codec;

@SuppressWarnings("unused")
public final class AppSettingsLauncher extends Codec {

  public static int createAppSettings(BitWriter builder,
      int name,
      int port,
      int retries,
      int host,
      int mode) {
    // name and host are offsets of objects already in builder; create them before this call, since
    // the table stays open from here until endSettings.
    builder.startTable(5);
    AppSettingsLauncher.addMode(builder, mode);
    AppSettingsLauncher.addHost(builder, host);
    AppSettingsLauncher.addRetries(builder, retries);
    AppSettingsLauncher.addPort(builder, port);
    AppSettingsLauncher.addName(builder, name);
    return AppSettingsLauncher.endSettings(builder);
  }

  public static void addName(BitWriter builder, int nameOffset) { builder.addOffsetSlot(0, nameOffset, 0); }
  public static void addPort(BitWriter builder, int port) { builder.addInt(1, port, 0); }
  public static void addRetries(BitWriter builder, int retries) { builder.addInt(2, retries, 0); }
  public static void addHost(BitWriter builder, int hostOffset) { builder.addOffsetSlot(3, hostOffset, 0); }
  public static void addMode(BitWriter builder, int mode) { builder.addInt(4, mode, 0); }
  public static int endSettings(BitWriter builder) {
    int end = builder.endObject();
    return end;
  }


}
