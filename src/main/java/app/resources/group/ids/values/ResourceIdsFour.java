/*
 * Holds eighteen distinct int constants whose upper 16 bits are all 0x7f0e. As static final ints
 * with constant initializers they are compile-time constants, so the compiler copies each value
 * into the code that uses it, and that code must be recompiled after a change here.
 */
package app.resources.group.ids.values;

public final class ResourceIdsFour
{
    public static final int resourceId01 = 0x7f0e023a;
    public static final int resourceId02 = 0x7f0e023e;
    public static final int resourceId03 = 0x7f0e025a;
    public static final int resourceId04 = 0x7f0e0249;
    public static final int resourceId05 = 0x7f0e0259;
    public static final int resourceId06 = 0x7f0e020b;
    public static final int resourceId07 = 0x7f0e023b;
    public static final int resourceId08 = 0x7f0e0239;
    public static final int resourceId09 = 0x7f0e0257;
    public static final int resourceId10 = 0x7f0e0244;
    public static final int resourceId11 = 0x7f0e020d;
    /**
     * Low half 0x0046 sits far below the 0x02xx values of most neighbours.
     */
    public static final int resourceId12 = 0x7f0e0046;
    public static final int resourceId13 = 0x7f0e0258;
    public static final int resourceId14 = 0x7f0e0047;
    public static final int resourceId15 = 0x7f0e0238;
    public static final int resourceId16 = 0x7f0e0263;
    public static final int resourceId17 = 0x7f0e0048;
    public static final int resourceId18 = 0x7f0e004a;
}
