package base.io.common.util;

import java.io.File;

/** Path helpers of the file lock: makes the folders a file is to be created in. */
public final class PathUtils {
    public static boolean createParents(File file) {
        File parent = file.getAbsoluteFile().getParentFile();
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }
}
