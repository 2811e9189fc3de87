package app.core.security.constants;

/**
 * Hidden names the hook check looks for (nibble-swapped bytes, read through
 * ByteUtils.decodeString): the hook framework's stack frame and its class.
 */
public final class AccountRepository {
    public static byte[] HOOK_FRAME = new byte[0];
    public static byte[] HOOK_CLASS = new byte[0];
}
