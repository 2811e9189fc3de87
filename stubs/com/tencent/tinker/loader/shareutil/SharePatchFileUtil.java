// Stand-in for Tinker's patch file helpers: a patch is a readable, non-empty file kept under a folder and file named by its id.
package com.tencent.tinker.loader.shareutil;

import java.io.File;

public final class SharePatchFileUtil {
    public static boolean isLegalFile(File file) {
        return file != null && file.isFile() && file.canRead() && file.length() > 0;
    }

    public static String getPatchVersionDirectory(String patchId) {
        if (patchId == null || patchId.length() < 8) {
            return null;
        }
        return "patch-" + patchId.substring(0, 8);
    }

    public static String getPatchVersionFile(String patchId) {
        if (patchId == null) {
            return null;
        }
        return patchId + ".apk";
    }
}
