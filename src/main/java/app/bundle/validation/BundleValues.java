/*
 * Checks one Bundle entry at a time and moves it to a typed key, reporting each rejection through
 * EventReporter. A key is first checked for emptiness and length. It is then dispatched on its
 * suffix to a typed put, which removes the original key and stores the value under the key with
 * that suffix cut off. Strings over a length limit are afterwards replaced by a 50-char prefix
 * followed by their length. checkAndTruncate handles scalar values with a limit set per event,
 * while putValidated also handles string lists read from a source bundle and stores them as JSON
 * array text.
 */
package app.bundle.validation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.base.util.BundleUtils;
import app.channel.info.EventReporter;
import app.crash.util.StringDecoder;

import app.error.LeveledDir;

@SuppressLint({"LongLogTag"})
public class BundleValues {
    // Runs the key check before anything is written, so a rejected key leaves target unchanged.
    public static boolean putValidated(String eventId, String key, Object value, Bundle target, Bundle source) {
        if (!checkKey(eventId, key, value, StringDecoder.decode(""))) {
            return false;
        }
        return truncateLongString(eventId, key, value, target, source);
    }

    // Called once per key by BundleValidator. Here target is the bundle under validation, so it is
    // edited while its own keys are being checked.
    public static boolean checkAndTruncate(String eventId, int eventCode, String key, Object value, Bundle target,
            boolean isSpecialCode) {
        if (!checkKey(eventId, key, value, StringDecoder.decode(""))) {
            return false;
        }
        return truncateString(eventId, eventCode, key, value, target, isSpecialCode);
    }

    // Stores the value first, and only if that succeeds is a string over 1024 chars cut down. For
    // a 3000-char string the stored text becomes its first 50 chars, then three decoded pieces,
    // then "3000".
    public static boolean truncateLongString(String eventId, String key, Object value, Bundle target,
            Bundle source) {
        if (!putTypedValue(eventId, key, value, target, source)) {
            return false;
        }
        if (value instanceof String) {
            String text = (String) value;
            int length = text.length();
            if (length > 1024) {
                EventReporter.report(eventId, key, StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""));
                // The shortened key is derived the same way putTypedValue derives it, so this
                // overwrites the full text that call has just stored.
                target.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), text.substring(0, 50)
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + length);
            }
        }
        return true;
    }

    // Returns false with a report when the key has no recognised suffix or the value has the wrong
    // type. On success the original key is removed and the value is put under the key minus its
    // suffix, so the bundle does not keep both forms.
    public static boolean putTypedValue(String eventId, String key, Object value, Bundle target,
            Bundle source) {
        String substring;
        // Keys with this prefix are accepted as they are, with no type check and no move.
        if (key.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                String text = (String) value;
                target.putString(substring, text);
                return true;
            } else if (value == null) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putString(substring, null);
                return true;
            } else {
                EventReporter.report(eventId, key, StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isInteger(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                // An int stays an int and a long stays a long; the numeric type is kept rather
                // than widened.
                if (value instanceof Integer) {
                    target.putInt(substring, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    target.putLong(substring, ((Long) value).longValue());
                }
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isDecimal(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                if (value instanceof Double) {
                    target.putDouble(substring, ((Double) value).doubleValue());
                } else if (value instanceof Float) {
                    target.putFloat(substring, ((Float) value).floatValue());
                }
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putBoolean(substring, ((Boolean) value).booleanValue());
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            // The list is read from source under the original key, not taken from value. value
            // only decides further down whether the result is stored.
            List stringArrayList = source.getStringArrayList(key);
            JSONArray array = new JSONArray();
            // A missing list is stored as a null string without looking at value.
            if (stringArrayList == null) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putString(substring, null);
                return true;
            }
            int size = stringArrayList.size();
            // Each item is checked in turn. Null items are reported and left out of the JSON
            // array, and long items are shortened inside the list itself.
            for (int i = 0; i < size; i++) {
                String item = (String) stringArrayList.get(i);
                if (truncateListItem(eventId, key, i, item, stringArrayList)) {
                    // Reads the item back from the list, because truncateListItem may have just
                    // replaced it at this index.
                    array.put(stringArrayList.get(i));
                }
            }
            // The JSON text is stored only when value is an array. A value of any other non-null
            // type is reported, and by then the list items have already been shortened.
            if (BundleUtils.isArray(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putString(substring, array.toString());
                return true;
            } else if (value == null) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putString(substring, null);
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else {
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    // Returns false without a report for any non-null value that is not a Number, String or
    // Boolean. Otherwise it stores the value through putScalarValue and then shortens strings over
    // the limit, which is 10240 chars when isSpecialCode is set and 1024 otherwise.
    public static boolean truncateString(String eventId, int eventCode, String key, Object value, Bundle target,
            boolean isSpecialCode) {
        if (value == null || isSimpleValue(value)) {
            if (!putScalarValue(eventId, eventCode, key, value, target)) {
                return false;
            }
            if (value instanceof String) {
                String text = (String) value;
                int length = text.length();
                String trimmedKey;
                StringBuilder stringBuilder;
                if (isSpecialCode) {
                    // A 5000-char string passes here unchanged for the special code, but the
                    // branch below would cut it for any other code.
                    if (length <= 10240) {
                        return true;
                    }
                    EventReporter.report(eventId, key, StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""));
                    // The replacement is 50 chars, three decoded pieces and then the original
                    // length. It goes under the shortened key and overwrites the full text that
                    // putScalarValue wrote there.
                    trimmedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    stringBuilder = new StringBuilder();
                    // Text reaching this point is longer than 10240 chars, so taking the first 50
                    // cannot run past its end.
                    stringBuilder.append(text.substring(0, 50));
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(length);
                    target.putString(trimmedKey, stringBuilder.toString());
                    return true;
                } else if (length <= 1024) {
                    return true;
                } else {
                    EventReporter.report(eventId, key, StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""));
                    trimmedKey = key.substring(0, key.length() - StringDecoder.decode("").length());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(text.substring(0, 50));
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(StringDecoder.decode(""));
                    stringBuilder.append(length);
                    target.putString(trimmedKey, stringBuilder.toString());
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    // Returns false only for a null item, which the caller then leaves out of the array. A long
    // item is replaced in list at index i, and the method still returns true.
    public static boolean truncateListItem(String eventId, String key, int i, String item,
            List<String> list) {
        if (item == null) {
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        int length = item.length();
        if (length > 1024) {
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            // Changes the caller's list, so the shortened text is what putTypedValue reads back at
            // the same index.
            list.set(i, item.substring(0, 50)
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + StringDecoder.decode("")
                    + length);
        }
        return true;
    }

    // Handles strings, integers, decimals and booleans the same way putTypedValue does, but has no
    // string-list branch. Any key that fits none of these four suffixes is reported and rejected.
    public static boolean putScalarValue(String eventId, int eventCode, String key, Object value, Bundle target) {
        String substring;
        // Keys with this prefix pass without being moved or checked, and nothing is written to
        // target.
        if (key.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                String text = (String) value;
                target.putString(substring, text);
                return true;
            } else if (value == null) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putString(substring, null);
                return true;
            } else {
                EventReporter.report(eventId, key,
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isInteger(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                if (value instanceof Integer) {
                    target.putInt(substring, ((Integer) value).intValue());
                } else if (value instanceof Long) {
                    target.putLong(substring, ((Long) value).longValue());
                }
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isDecimal(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                if (value instanceof Double) {
                    target.putDouble(substring, ((Double) value).doubleValue());
                } else if (value instanceof Float) {
                    target.putFloat(substring, ((Float) value).floatValue());
                }
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                target.remove(key);
                substring = key.substring(0,
                        key.length() - StringDecoder.decode("").length());
                target.putBoolean(substring, ((Boolean) value).booleanValue());
                return true;
            }
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else {
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
    }

    // An empty or null key is reported with detail passed through and rejected, and a key of up to
    // 60 chars passes. A longer key throws instead of returning false, which ends the whole
    // validation. A 75-char key gives a message that contains "60", then a decoded piece, then
    // "75".
    public static boolean checkKey(String eventId, String key, Object value, String detail) {
        if (TextUtils.isEmpty(key)) {
            EventReporter.report(eventId, key, StringDecoder.decode(""),
                    StringDecoder.decode(""), detail);
            return false;
        } else if (key.length() <= 60) {
            return true;
        } else {
            throw new LeveledDir(eventId + StringDecoder.decode("")
                    + key + StringDecoder.decode("") + "60"
                    + StringDecoder.decode("") + key.length());
        }
    }

    // Number covers Integer, Long, Double and Float alike, so the suffix branches in
    // putScalarValue still decide which numeric types a key accepts.
    public static boolean isSimpleValue(Object value) {
        if (value instanceof Number) {
            return true;
        }
        if (value instanceof String) {
            return true;
        }
        if (value instanceof Boolean) {
            return true;
        }
        return false;
    }
}
