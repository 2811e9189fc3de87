/*
 * Holds thirteen int constants that all share the upper 16 bits 0x7f0b and differ only in the low
 * half. The numbered names do not follow value order: resourceId04 is 0x7f0b00a6, which is below
 * resourceId01's 0x7f0b00b6.
 */
package app.resources.group.ids.values;

public final class ResourceIdsFive
{
    public static final int resourceId01 = 0x7f0b00b6;
    public static final int resourceId02 = 0x7f0b00ba;
    public static final int resourceId03 = 0x7f0b00bf;
    public static final int resourceId04 = 0x7f0b00a6;
    public static final int resourceId05 = 0x7f0b00b9;
    public static final int resourceId06 = 0x7f0b00b4;
    public static final int resourceId07 = 0x7f0b00be;
    public static final int resourceId08 = 0x7f0b00b1;
    public static final int resourceId09 = 0x7f0b009c;
    public static final int resourceId10 = 0x7f0b009d;
    public static final int resourceId11 = 0x7f0b00b2;
    public static final int resourceId12 = 0x7f0b00a4;
    public static final int resourceId13 = 0x7f0b00a5;
}
