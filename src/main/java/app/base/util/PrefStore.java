/*
 * Static wrapper over two SharedPreferences files obtained through CachedPreferences: a
 * per-process file named by PREFS_NAME, and a default file. Each put opens a fresh editor, writes
 * one value and applies it. Each get returns the caller's default when the key is absent.
 * putIntInto writes into an editor the caller supplies and does not apply it, so the caller must
 * apply or commit.
 */
package app.base.util;

import android.content.SharedPreferences;
import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.prefs.cache.CachedPreferences;

public class PrefStore {

  /**
   * Computed once, when the class loads, from the process name, so every later call in the process
   * uses the same file name.
   */
  public static final String PREFS_NAME = PrefKeys.getPrefix() + StringDecoder.decode("");

  public static void putLong(final String key, final long value) {
    SharedPreferences.Editor editor = editor();
    editor.putLong(key, value);
    // apply updates the in-memory values at once and writes to disk in the background, so a get
    // right after sees the value, but a crash before the write can lose it.
    editor.apply();
  }

  public static long getLong(String key, long defaultVal) {
    SharedPreferences prefs = prefs();
    return prefs.getLong(key, defaultVal);
  }

  public static void putInt(String key, int value) {
    SharedPreferences.Editor editor = editor();
    editor.putInt(key, value);
    editor.apply();
  }

  public static int getInt(String key, int defaultVal) {
    SharedPreferences prefs = prefs();
    return prefs.getInt(key, defaultVal);
  }

  public static void putBoolean(String key, boolean value) {
    SharedPreferences.Editor editor = editor();
    editor.putBoolean(key, value);
    editor.apply();
  }

  public static boolean getBoolean(String key, boolean defaultVal) {
    SharedPreferences prefs = prefs();
    return prefs.getBoolean(key, defaultVal);
  }

  public static void putLongDefault(final String key, final long value) {
    SharedPreferences.Editor editor = defaultEditor();
    editor.putLong(key, value);
    editor.apply();
  }

  public static long getLongDefault(String key, long defaultVal) {
    SharedPreferences prefs = defaultPrefs();
    return prefs.getLong(key, defaultVal);
  }

  /**
   * Nothing is applied here, so the write stays pending until the caller applies or commits the
   * editor.
   */
  public static void putIntInto(String key, int value, SharedPreferences.Editor editor) {
    editor.putInt(key, value);
  }

  public static void putBooleanDefault(String key, boolean value) {
    SharedPreferences.Editor editor = defaultEditor();
    editor.putBoolean(key, value);
    editor.apply();
  }

  public static boolean getBooleanDefault(String key, boolean defaultVal) {
    SharedPreferences prefs = defaultPrefs();
    return prefs.getBoolean(key, defaultVal);
  }

  /**
   * Every access goes through CachedPreferences with AppEnv.getContext2(), so that context must be
   * available before the first read or write.
   */
  public static SharedPreferences prefs() {
    return CachedPreferences.getPrefs(AppEnv.getContext2(), PREFS_NAME);
  }

  /**
   * Each put gets its own editor, so writes are never batched: two puts mean two applies.
   */
  public static SharedPreferences.Editor editor() {
    return prefs().edit();
  }

  public static SharedPreferences defaultPrefs() {
    return CachedPreferences.getPrefs(AppEnv.getContext2(), StringDecoder.decode(""));
  }

  public static SharedPreferences.Editor defaultEditor() {
    return defaultPrefs().edit();
  }

}
