/*
 * Defines 45 int constants, DIMEN_1 to DIMEN_45, and nothing else: no methods and no other state.
 * Every value shares the upper half 0x7f07 and differs only in its lower half, which runs from
 * 0x0006 to 0x0053 with gaps and no repeats. The declaration order does not follow numeric order.
 * Code that reads these gets the literal number inlined at compile time, so changing one means
 * recompiling its readers.
 */
package app.res2;

/**
 * Because no two lower halves repeat, any value here maps back to exactly one DIMEN name. Giving
 * two constants the same number would break that one-to-one mapping.
 */
public final class DimenResourceIds {
    public static final int DIMEN_1 = 0x7f070015;
    public static final int DIMEN_2 = 0x7f07002b;
    public static final int DIMEN_3 = 0x7f070053;
    public static final int DIMEN_4 = 0x7f070017;
    public static final int DIMEN_5 = 0x7f07004b;
    public static final int DIMEN_6 = 0x7f070021;
    public static final int DIMEN_7 = 0x7f070037;
    public static final int DIMEN_8 = 0x7f07001a;
    public static final int DIMEN_9 = 0x7f070049;
    public static final int DIMEN_10 = 0x7f070051;
    public static final int DIMEN_11 = 0x7f07004e;
    public static final int DIMEN_12 = 0x7f070045;
    public static final int DIMEN_13 = 0x7f07004f;
    public static final int DIMEN_14 = 0x7f070036;
    public static final int DIMEN_15 = 0x7f070020;
    public static final int DIMEN_16 = 0x7f07000d;
    public static final int DIMEN_17 = 0x7f070048;
    public static final int DIMEN_18 = 0x7f070039;
    public static final int DIMEN_19 = 0x7f07003a;
    public static final int DIMEN_20 = 0x7f070016;
    public static final int DIMEN_21 = 0x7f070047;
    public static final int DIMEN_22 = 0x7f070042;
    public static final int DIMEN_23 = 0x7f070041;
    public static final int DIMEN_24 = 0x7f070010;
    public static final int DIMEN_25 = 0x7f070052;
    public static final int DIMEN_26 = 0x7f07001b;
    public static final int DIMEN_27 = 0x7f070024;
    public static final int DIMEN_28 = 0x7f070019;
    public static final int DIMEN_29 = 0x7f070038;
    public static final int DIMEN_30 = 0x7f070046;
    public static final int DIMEN_31 = 0x7f07004c;
    public static final int DIMEN_32 = 0x7f07000e;
    /**
     * DIMEN_33 holds the smallest lower half, 0x0006, and DIMEN_3 the largest, 0x0053. So 45 of
     * the 78 values in that range are used.
     */
    public static final int DIMEN_33 = 0x7f070006;
    public static final int DIMEN_34 = 0x7f07001e;
    public static final int DIMEN_35 = 0x7f070008;
    public static final int DIMEN_36 = 0x7f070044;
    public static final int DIMEN_37 = 0x7f070040;
    public static final int DIMEN_38 = 0x7f07004d;
    public static final int DIMEN_39 = 0x7f07000f;
    public static final int DIMEN_40 = 0x7f070025;
    public static final int DIMEN_41 = 0x7f070023;
    public static final int DIMEN_42 = 0x7f070043;
    public static final int DIMEN_43 = 0x7f070009;
    public static final int DIMEN_44 = 0x7f07000a;
    public static final int DIMEN_45 = 0x7f070050;
}
