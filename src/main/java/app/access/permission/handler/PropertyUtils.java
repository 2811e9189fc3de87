package app.access.permission.handler;

import java.lang.reflect.Method;

public final class PropertyUtils {
    /**
     * Reads a system property through android.os.SystemProperties; null when it can't be read.
     */
    public static String getSystemProperty(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            String value = (String) get.invoke(null, name);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
