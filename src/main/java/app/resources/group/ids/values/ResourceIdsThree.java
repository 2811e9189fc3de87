/*
 * Holds seven int constants sharing the upper half 0x7f07; their low halves run from 0x0249 to
 * 0x0264 but are not listed in order.
 */
package app.resources.group.ids.values;

public final class ResourceIdsThree
{
    public static final int resourceId01 = 0x7f07025d;
    public static final int resourceId02 = 0x7f07025f;
    public static final int resourceId03 = 0x7f070249;
    public static final int resourceId04 = 0x7f070254;
    public static final int resourceId05 = 0x7f070264;
    public static final int resourceId06 = 0x7f070256;
    public static final int resourceId07 = 0x7f07025c;
}
