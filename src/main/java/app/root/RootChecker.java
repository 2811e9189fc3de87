/*
 * Builds static string tables of paths, package names and directories once, when the class loads,
 * by passing constants from AccountRepository through ByteUtils.decodeString. Each array keeps its
 * constants' order. getPathDirs returns the fixed base directories followed by any new directories
 * from the PATH environment variable.
 */
package app.root;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.security.constants.AccountRepository;
import app.device.util.ByteUtils;

/**
 * All members are static, so the decoding work happens once per class loader, on first use of the
 * class.
 */
public final class RootChecker {
    /**
     * Here final fixes only the array references, so any caller can still overwrite the elements.
     */
    public static final String[] ROOT_PACKAGES;
    public static final String[] SU_PATHS;
    public static final String[] BASE_DIRS;
    /**
     * Java runs static initializers in textual order, so this field initializer runs before the
     * static block below.
     */
    public static final String BASE_PATH = ByteUtils.decodeString(AccountRepository.BASE_PATH);
    public static final String[] SYSTEM_PATHS;
    public static final String[] SOC_NAMES;

    static {
        // 解码结果未被使用
        ByteUtils.decodeString(AccountRepository.DISCARDED_ENTRY);

        // SoC 名称列表
        SOC_NAMES = new String[]{
                "sdm8", "kirin 9", "kirin9", "exynos980",
                "exynos e1080", "mt679"
        };

        // Twelve entries, decoded here in the order of their constants.
        SU_PATHS = new String[]{
                ByteUtils.decodeString(AccountRepository.SU_PATH_1),
                ByteUtils.decodeString(AccountRepository.SU_PATH_2),
                ByteUtils.decodeString(AccountRepository.SU_PATH_3),
                ByteUtils.decodeString(AccountRepository.SU_PATH_4),
                ByteUtils.decodeString(AccountRepository.SU_PATH_5),
                ByteUtils.decodeString(AccountRepository.SU_PATH_6),
                ByteUtils.decodeString(AccountRepository.SU_PATH_7),
                ByteUtils.decodeString(AccountRepository.SU_PATH_8),
                ByteUtils.decodeString(AccountRepository.SU_PATH_9),
                ByteUtils.decodeString(AccountRepository.SU_PATH_10),
                ByteUtils.decodeString(AccountRepository.SU_PATH_11),
                ByteUtils.decodeString(AccountRepository.SU_PATH_12),
        };

        // Twenty-seven entries, in constant order.
        ROOT_PACKAGES = new String[]{
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_1),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_2),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_3),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_4),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_5),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_6),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_7),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_8),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_9),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_10),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_11),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_12),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_13),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_14),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_15),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_16),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_17),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_18),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_19),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_20),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_21),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_22),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_23),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_24),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_25),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_26),
                ByteUtils.decodeString(AccountRepository.ROOT_PACKAGE_27),
        };

        // getPathDirs adds these as they are and appends a trailing slash only to PATH entries
        // before its duplicate check, so a base entry matches a PATH entry only if both are
        // spelled the same after that step.
        BASE_DIRS = new String[]{
                ByteUtils.decodeString(AccountRepository.BASE_DIR_1),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_2),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_3),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_4),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_5),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_6),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_7),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_8),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_9),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_10),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_11),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_12),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_13),
                ByteUtils.decodeString(AccountRepository.BASE_DIR_14),
        };

        // Seven entries, in constant order.
        SYSTEM_PATHS = new String[]{
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_1),
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_2),
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_3),
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_4),
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_5),
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_6),
                ByteUtils.decodeString(AccountRepository.SYSTEM_PATH_7),
        };

        // This assigns a field declared further down, which the language allows inside a static
        // block.
        extraPaths = new String[]{
                ByteUtils.decodeString(AccountRepository.EXTRA_PATH_1),
                ByteUtils.decodeString(AccountRepository.EXTRA_PATH_2),
                ByteUtils.decodeString(AccountRepository.EXTRA_PATH_3),
                ByteUtils.decodeString(AccountRepository.EXTRA_PATH_4),
                ByteUtils.decodeString(AccountRepository.EXTRA_PATH_5),
                ByteUtils.decodeString(AccountRepository.EXTRA_PATH_6),
        };
    }

    /**
     * The field has no initializer, so the value set in the static block stands. An initializer
     * added here would run after the block and overwrite it. Unlike the other arrays it is not
     * final, so callers can replace it.
     */
    public static String[] extraPaths;

    /**
     * 获取基础目录与 PATH 环境变量中各目录合并后的列表
     */
    public static String[] getPathDirs() {
        // The list is copied because Arrays.asList is fixed-size and throws on add. The copy also
        // leaves BASE_DIRS unchanged.
        List<String> dirs = new ArrayList<>(Arrays.asList(BASE_DIRS));
        // PATH may be unset, which gives null.
        String pathEnv = System.getenv("PATH");
        // With PATH null or empty, the result holds only the base directories.
        if (pathEnv != null && !"".equals(pathEnv)) {
            // split drops trailing empty pieces but keeps inner ones: "/a::/b/" yields "/a", ""
            // and "/b/", which become "/a/", "/" and "/b/".
            for (String dir : pathEnv.split(":")) {
                // This makes "/a" and "/a/" count as the same directory.
                if (!dir.endsWith("/")) {
                    dir = dir + "/";
                }
                // contains is a linear scan, so the first occurrence is kept and later duplicates
                // are skipped, whether they come from the base list or from PATH.
                if (!dirs.contains(dir)) {
                    dirs.add(dir);
                }
            }
            // The result lists the base directories first, then the new PATH entries in their PATH
            // order.
            return dirs.toArray(new String[0]);
        } else {
            // This branch returns a new array copy of the base directories only.
            return dirs.toArray(new String[0]);
        }
    }
}
