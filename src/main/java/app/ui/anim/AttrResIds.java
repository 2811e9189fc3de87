/*
 * Groups thirty-seven named int constants in a final holder class with no methods or state;
 * callers read them as static fields. Each is a constant variable, so its value is copied into
 * every class that reads it when that class is compiled. Changing a value here therefore means
 * rebuilding those classes as well.
 */
package app.ui.anim;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance carries
 * nothing, since every member is static.
 */
public final class AttrResIds {
    /**
     * Suffix numbers follow declaration order, not value order: ATTR_26 holds the smallest value
     * and ATTR_3 the largest.
     */
    public static final int ATTR_0 = 2130903810;

    public static final int ATTR_1 = 2130904036;

    public static final int ATTR_2 = 2130903837;

    public static final int ATTR_3 = 2130904156;

    public static final int ATTR_4 = 2130903884;

    public static final int ATTR_5 = 2130904061;

    public static final int ATTR_6 = 2130903867;

    public static final int ATTR_7 = 2130904098;

    public static final int ATTR_8 = 2130904093;

    public static final int ATTR_9 = 2130904053;

    public static final int ATTR_10 = 2130903880;

    public static final int ATTR_11 = 2130903773;

    public static final int ATTR_12 = 2130904096;

    public static final int ATTR_13 = 2130904067;

    public static final int ATTR_14 = 2130904068;

    public static final int ATTR_15 = 2130903812;

    public static final int ATTR_16 = 2130904095;

    public static final int ATTR_17 = 2130904078;

    public static final int ATTR_18 = 2130904077;

    public static final int ATTR_19 = 2130903808;

    public static final int ATTR_20 = 2130903868;

    public static final int ATTR_21 = 2130903907;

    public static final int ATTR_22 = 2130903840;

    public static final int ATTR_23 = 2130904066;

    public static final int ATTR_24 = 2130904094;

    public static final int ATTR_25 = 2130903774;

    public static final int ATTR_26 = 2130903040;

    public static final int ATTR_27 = 2130903869;

    public static final int ATTR_28 = 2130903043;

    public static final int ATTR_29 = 2130904080;

    public static final int ATTR_30 = 2130904076;

    public static final int ATTR_31 = 2130903800;

    public static final int ATTR_32 = 2130904011;

    public static final int ATTR_33 = 2130903906;

    public static final int ATTR_34 = 2130904079;

    public static final int ATTR_35 = 2130903047;

    public static final int ATTR_36 = 2130903055;
}
