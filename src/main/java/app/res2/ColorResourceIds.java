/*
 * Defines twelve int constants, COLOR_1 to COLOR_12. Each shares the upper half 0x7f0e and has a
 * distinct lower half from 0x0001 to 0x0015, declared out of numeric order. Readers get each value
 * inlined at compile time.
 */
package app.res2;

public final class ColorResourceIds {
    public static final int COLOR_1 = 0x7f0e000f;
    public static final int COLOR_2 = 0x7f0e0011;
    public static final int COLOR_3 = 0x7f0e000b;
    public static final int COLOR_4 = 0x7f0e0010;
    public static final int COLOR_5 = 0x7f0e000e;
    public static final int COLOR_6 = 0x7f0e0015;
    public static final int COLOR_7 = 0x7f0e000c;
    public static final int COLOR_8 = 0x7f0e0001;
    public static final int COLOR_9 = 0x7f0e0008;
    public static final int COLOR_10 = 0x7f0e000d;
    public static final int COLOR_11 = 0x7f0e0009;
    public static final int COLOR_12 = 0x7f0e000a;
}
