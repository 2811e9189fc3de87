/*
 * Exposes the platform file separator and reports Windows when it is a backslash.
 */
package app.io.util;

import java.io.File;

public class PathUtils {

    public static final char SEPARATOR;

    static {
        Character.toString('.');
        SEPARATOR = File.separatorChar;
        // Result is not kept.
        isWindows();
    }

    public static boolean isWindows() {
        return SEPARATOR == '\\';
    }

}
