/*
 * Copies the entries of one Bundle into another through BundleValidator, and classifies values by
 * their boxed Java type.
 */
package app.base.util;

import android.os.Bundle;
import app.bundle.validation.BundleValidator;
import app.crash.util.StringDecoder;
import java.util.ArrayList;
import java.util.Iterator;

public class BundleUtils {

  static {
    StringDecoder.decode("PQ0=");
    StringDecoder.decode("PQU=");
    StringDecoder.decode("PQM=");
    StringDecoder.decode("PRI=");
    StringDecoder.decode("PRIV");
  }

  /**
   * Hands each key of src, with its value and both bundles, to BundleValidator.putValidated, which
   * decides what is written into dest.
   */
  public static void merge(Bundle dest, Bundle src) {
    Iterator<String> keys = src.keySet().iterator();
    while (keys.hasNext()) {
      String key = keys.next();
      Object value = src.get(key);
      BundleValidator.putValidated(key, value, dest, src);
    }
  }

  /**
   * instanceof is false for null, so a null value fails every check in this class.
   */
  public static boolean isString(Object value) {
    return value instanceof String;
  }

  /**
   * Both Integer and Long count, so 5L passes, while Short and Byte do not.
   */
  public static boolean isInteger(Object value) {
    boolean isInt = value instanceof Integer;
    boolean isLong = value instanceof Long;
    if (isInt) return true;
    return isLong;
  }

  /**
   * Accepts only Double or Float, so a BigDecimal returns false.
   */
  public static boolean isDecimal(Object value) {
    boolean isDouble = value instanceof Double;
    boolean isFloat = value instanceof Float;
    if (isDouble) return true;
    return isFloat;
  }

  public static boolean isBoolean(Object value) {
    return value instanceof Boolean;
  }

  /**
   * Accepts only ArrayList or a subclass of it, so other List types and plain arrays return false.
   */
  public static boolean isArray(Object value) {
    return value instanceof ArrayList;
  }

  public static void logMessage(int level, String msg) {
  }

}
