package app.core.security.constants;

/**
 * Hidden names the hook and root checks look for (nibble-swapped bytes, read through
 * ByteUtils.decodeString): the hook framework's stack frame and its class; the lists of
 * app/root/RootChecker.
 */
public final class AccountRepository {
    public static byte[] HOOK_FRAME = new byte[0];
    public static byte[] HOOK_CLASS = new byte[0];
    public static byte[] DISCARDED_ENTRY = {}, BASE_PATH = {};
    public static byte[] SU_PATH_1 = {}, SU_PATH_2 = {}, SU_PATH_3 = {}, SU_PATH_4 = {}, SU_PATH_5 = {}, SU_PATH_6 = {}, SU_PATH_7 = {}, SU_PATH_8 = {}, SU_PATH_9 = {}, SU_PATH_10 = {}, SU_PATH_11 = {}, SU_PATH_12 = {};
    public static byte[] ROOT_PACKAGE_1 = {}, ROOT_PACKAGE_2 = {}, ROOT_PACKAGE_3 = {}, ROOT_PACKAGE_4 = {}, ROOT_PACKAGE_5 = {}, ROOT_PACKAGE_6 = {}, ROOT_PACKAGE_7 = {}, ROOT_PACKAGE_8 = {}, ROOT_PACKAGE_9 = {}, ROOT_PACKAGE_10 = {}, ROOT_PACKAGE_11 = {}, ROOT_PACKAGE_12 = {}, ROOT_PACKAGE_13 = {}, ROOT_PACKAGE_14 = {}, ROOT_PACKAGE_15 = {}, ROOT_PACKAGE_16 = {}, ROOT_PACKAGE_17 = {}, ROOT_PACKAGE_18 = {}, ROOT_PACKAGE_19 = {}, ROOT_PACKAGE_20 = {}, ROOT_PACKAGE_21 = {}, ROOT_PACKAGE_22 = {}, ROOT_PACKAGE_23 = {}, ROOT_PACKAGE_24 = {}, ROOT_PACKAGE_25 = {}, ROOT_PACKAGE_26 = {}, ROOT_PACKAGE_27 = {};
    public static byte[] BASE_DIR_1 = {}, BASE_DIR_2 = {}, BASE_DIR_3 = {}, BASE_DIR_4 = {}, BASE_DIR_5 = {}, BASE_DIR_6 = {}, BASE_DIR_7 = {}, BASE_DIR_8 = {}, BASE_DIR_9 = {}, BASE_DIR_10 = {}, BASE_DIR_11 = {}, BASE_DIR_12 = {}, BASE_DIR_13 = {}, BASE_DIR_14 = {};
    public static byte[] SYSTEM_PATH_1 = {}, SYSTEM_PATH_2 = {}, SYSTEM_PATH_3 = {}, SYSTEM_PATH_4 = {}, SYSTEM_PATH_5 = {}, SYSTEM_PATH_6 = {}, SYSTEM_PATH_7 = {};
    public static byte[] EXTRA_PATH_1 = {}, EXTRA_PATH_2 = {}, EXTRA_PATH_3 = {}, EXTRA_PATH_4 = {}, EXTRA_PATH_5 = {}, EXTRA_PATH_6 = {};
}
