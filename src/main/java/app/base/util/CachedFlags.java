/*
 * Holds an enable flag that is cached in memory after its first read from PrefStore's default
 * file. It also offers stored int and timestamp accessors over PrefStore.
 */
package app.base.util;

import app.core.AppEnv;
import app.crash.util.StringDecoder;

public class CachedFlags {

  /**
   * Overwritten by the first isEnabled call unless setEnabled has already run.
   */
  public static boolean enabled = true;
  public static boolean loaded;

  public static long getStoredTime() {
    return PrefStore.getLong(StringDecoder.decode(""), 0L);
  }

  public static void setStoredTime(long ts) {
    PrefStore.putLong(StringDecoder.decode(""), ts);
  }

  public static int getStoredInt() {
    return PrefStore.getInt(StringDecoder.decode(""), 0);
  }

  public static void setStoredInt(int value) {
    PrefStore.putInt(StringDecoder.decode(""), value);
  }

  /**
   * Loads the flag lazily under the class lock. Once loaded is set, the preferences are never read
   * again, including after setEnabled.
   */
  public static synchronized boolean isEnabled() {
    if (!loaded) {
      enabled = PrefStore.getBooleanDefault(StringDecoder.decode(""), true);
      loaded = true;
    }
    return enabled;
  }

  public static synchronized void setEnabled(boolean value) {
    // Only debug builds persist the value. In other builds the change lives in memory for the
    // current process only.
    if (AppEnv.isDebugBuild()) {
      PrefStore.putBooleanDefault(StringDecoder.decode(""), value);
    }
    enabled = value;
    loaded = true;
  }

  public static long loadStoredTime() {
    return PrefStore.getLong(StringDecoder.decode(""), 0L);
  }

  public static void saveStoredTime(long ts) {
    PrefStore.putLong(StringDecoder.decode(""), ts);
  }

}
