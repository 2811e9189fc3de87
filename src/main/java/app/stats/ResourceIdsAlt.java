/*
 * Holds three resource ids as int constants.
 */
package app.stats;

public final class ResourceIdsAlt {

    public static final int resIdAlt01 = 0x7f0b0028;
    public static final int resIdAlt02 = 0x7f0b0029;
    public static final int resIdAlt03 = 0x7f0b002a;
}
