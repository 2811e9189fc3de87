/*
 * Holds sixteen int constants sharing the upper half 0x7f0f; their low halves span 0x018a to
 * 0x0310, and the names' numbering ignores value order.
 */
package app.resources.group.ids.values;

public final class ResourceIdsTwo
{
    public static final int resourceId01 = 0x7f0f02c0;
    public static final int resourceId02 = 0x7f0f02db;
    public static final int resourceId03 = 0x7f0f02dc;
    /**
     * At 0x7f0f0310, resourceId04 is the largest value in this class.
     */
    public static final int resourceId04 = 0x7f0f0310;
    public static final int resourceId05 = 0x7f0f02ac;
    public static final int resourceId06 = 0x7f0f02c9;
    public static final int resourceId07 = 0x7f0f02b4;
    public static final int resourceId08 = 0x7f0f02dd;
    public static final int resourceId09 = 0x7f0f02d7;
    public static final int resourceId10 = 0x7f0f02b2;
    /**
     * At 0x7f0f018a, resourceId11 is the smallest value in this class.
     */
    public static final int resourceId11 = 0x7f0f018a;
    public static final int resourceId12 = 0x7f0f02e4;
    public static final int resourceId13 = 0x7f0f01ca;
    public static final int resourceId14 = 0x7f0f02b3;
    public static final int resourceId15 = 0x7f0f01cb;
    public static final int resourceId16 = 0x7f0f0269;
}
