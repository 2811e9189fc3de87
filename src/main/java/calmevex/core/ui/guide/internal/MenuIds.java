/*
 * Holds sixteen int constants, ID_1 to ID_16, and has no behaviour. The values are compile-time
 * constants, so callers embed them and must be rebuilt after a change. The suffix numbers do not
 * follow the order of the values.
 */
package calmevex.core.ui.guide.internal;

public final class MenuIds {
    public static final int ID_1 = 2131231155;

    public static final int ID_2 = 2131231312;

    public static final int ID_3 = 2131231537;

    public static final int ID_4 = 2131231604;

    public static final int ID_5 = 2131231095;

    public static final int ID_6 = 2131231168;

    public static final int ID_7 = 2131231125;

    public static final int ID_8 = 2131231564;

    public static final int ID_9 = 2131231493;

    public static final int ID_10 = 2131231096;

    public static final int ID_11 = 2131230807;

    public static final int ID_12 = 2131231576;

    public static final int ID_13 = 2131230898;

    public static final int ID_14 = 2131231099;

    public static final int ID_15 = 2131231036;

    public static final int ID_16 = 2131231087;
}
