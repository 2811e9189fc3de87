/*
 * Turns the device's current Configuration into readable "name=value" lines and stores them as
 * crash text. It first uses reflection to build lookup tables from the static final int constants
 * on Configuration to their names, grouped into nine tables by name prefix. Each instance field is
 * then written out. Int fields are shown through those tables, either as one constant name or as
 * '+'-joined flag names, and fall back to the raw number.
 */
package app.crash.info;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

public class ConfigurationDumper extends CrashHandler {
    public Context context;

    static {
        StringDecoder.decode("");
    }

    public ConfigurationDumper(Context context) {
        this.context = context;
    }

    /**
     * Looks only at entries whose name ends with the decoded suffix, and treats each such key as a
     * mask. It masks flags with the key and appends the name stored under the masked value. For
     * example, key 0x30 with flags 0x12 gives 0x10, so the name at 0x10 is appended. Zero or
     * negative results add nothing. Names are joined with '+'.
     */
    public static String buildFlagString(SparseArray<String> values, int flags) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            int key = values.keyAt(i);
            String value = values.get(key);
            if (value.endsWith(StringDecoder.decode(""))) {
                key &= flags;
                if (key > 0) {
                    if (builder.length() > 0) {
                        builder.append('+');
                    }
                    builder.append(values.get(key));
                }
            }
        }
        return builder.toString();
    }


    /**
     * 所有Configuration field值的映射
     */
    public static Map<String, SparseArray<String>> collectFieldMaps() {
        Map<String, SparseArray<String>> maps = new HashMap<>();
        SparseArray<String> touchscreen = new SparseArray<>();
        SparseArray<String> keyboard = new SparseArray<>();
        SparseArray<String> keyboardHidden = new SparseArray<>();
        SparseArray<String> hardKeyboardHidden = new SparseArray<>();
        SparseArray<String> navigation = new SparseArray<>();
        SparseArray<String> navigationHidden = new SparseArray<>();
        SparseArray<String> screenlayout = new SparseArray<>();
        SparseArray<String> orientation = new SparseArray<>();
        SparseArray<String> uiMode = new SparseArray<>();

        // Only public static final fields are considered. Fields whose value cannot be read as an
        // int throw, and are skipped.
        for (Field field : Configuration.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers())) {
                try {
                    //查找对应的map
                    String name = field.getName();
                    // The chain stops at the first prefix that matches, so each field lands in one
                    // table at most. Reordering the tests can move fields between tables. If two
                    // constants share a value, the one seen later overwrites the earlier name.
                    if (name.startsWith(StringDecoder.decode(""))) {
                        touchscreen.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        keyboard.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        keyboardHidden.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        hardKeyboardHidden.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        navigation.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        navigationHidden.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        screenlayout.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        orientation.put(field.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        uiMode.put(field.getInt(null), name);
                    }
                } catch (IllegalArgumentException e) {
                    //ignored
                } catch (IllegalAccessException e) {
                    //ignored
                }
            }
        }

        maps.put(StringDecoder.decode(""), touchscreen);
        maps.put(StringDecoder.decode(""), keyboard);
        maps.put(StringDecoder.decode(""), keyboardHidden);
        maps.put(StringDecoder.decode(""), hardKeyboardHidden);
        maps.put(StringDecoder.decode(""), navigation);
        maps.put(StringDecoder.decode(""), navigationHidden);
        maps.put(StringDecoder.decode(""), screenlayout);
        maps.put(StringDecoder.decode(""), orientation);
        maps.put(StringDecoder.decode(""), uiMode);

        return maps;
    }

    /**
     * 获取Configuration field 值
     */
    public static Object getFieldValue(Map<String, SparseArray<String>> maps, Configuration config, Field field)
            throws IllegalAccessException {
        String name = field.getName();
        if (name.equals(StringDecoder.decode("")) || name.equals(StringDecoder.decode(""))) {
            return field.getInt(config);
        } else if (name.equals(StringDecoder.decode(""))) {
            return buildFlagString(maps.get(StringDecoder.decode("")), field.getInt(config));
        } else if (name.equals(StringDecoder.decode(""))) {
            return buildFlagString(maps.get(StringDecoder.decode("")), field.getInt(config));
        } else {
            // Any other int field looks for a table keyed by its upper-cased name plus "_". For
            // example, "uiMode" looks up "UIMODE_". If there is no table, or no name for the
            // value, the raw int is returned.
            SparseArray<String> map = maps.get(name.toUpperCase() + "_");
            if (map == null) {
                return field.getInt(config);
            }

            String value = map.get(field.getInt(config));
            if (value == null) {
                return field.getInt(config);
            }
            return value;
        }
    }

    /**
     * 所有Configuration的配置
     */
    public final String dumpConfiguration(Context context) {
        // The parameter shadows the field of the same name. handle passes the field in.
        try {
            Configuration config = context.getResources().getConfiguration();
            StringBuffer sb = new StringBuffer();
            Map<String, SparseArray<String>> maps = collectFieldMaps();
            Field[] fields = config.getClass().getFields();

            for (Field field : fields) {
                try {
                    // Only instance fields are dumped. Constants were already used to build the
                    // lookup tables.
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String name = field.getName();
                    if (field.getType().equals(int.class)) {
                        // 如果是int，查找具体的定义名称
                        sb.append(name).append('=').append(getFieldValue(maps, config, field));
                    } else {
                        // 其他类型
                        if (field.get(config) == null) {
                            // 值为null的过滤掉
                            continue;
                        }
                        sb.append(name).append('=').append(field.get(config));
                    }
                    // A field that throws a reflection error adds no line. The loop goes on with
                    // the next field.
                    sb.append('\n');
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
            // Returns null when no line was written or a RuntimeException escaped. handle then
            // stores nothing.
            if (sb.length() > 0) {
                return sb.toString();
            }
        } catch (RuntimeException e) {
        }
        return null;
    }

    @Override
    public void handle(CrashContext context, Thread t, Throwable e) {
        String configString = dumpConfiguration(this.context);
        if (configString != null) {
            context.getPrefs().putText(StringDecoder.decode(""), configString);
        }
    }
}
