/*
 * Holds twenty-six int constants named resource01 to resource26. As static final ints with
 * constant initializers, they are copied into callers when those compile, so an edit here needs
 * the callers rebuilt to take effect.
 */
package app.ui.page;

/**
 * A collection of resource IDs
 */
public final class ResourceIdsE {

    /**
     * Suffixes follow declaration order, not value. resource01 is 2131165490, while resource19,
     * the smallest, is 2131165400, and resource11, the largest, is 2131165704.
     */
    public static final int resource01 = 2131165490;

    public static final int resource02 = 2131165683;

    public static final int resource03 = 2131165521;

    public static final int resource04 = 2131165679;

    public static final int resource05 = 2131165698;

    public static final int resource06 = 2131165550;

    public static final int resource07 = 2131165697;

    public static final int resource08 = 2131165678;

    public static final int resource09 = 2131165441;

    public static final int resource10 = 2131165703;

    public static final int resource11 = 2131165704;

    public static final int resource12 = 2131165499;

    public static final int resource13 = 2131165468;

    public static final int resource14 = 2131165552;

    public static final int resource15 = 2131165681;

    public static final int resource16 = 2131165549;

    public static final int resource17 = 2131165700;

    public static final int resource18 = 2131165442;

    public static final int resource19 = 2131165400;

    public static final int resource20 = 2131165677;

    public static final int resource21 = 2131165401;

    public static final int resource22 = 2131165451;

    public static final int resource23 = 2131165682;

    public static final int resource24 = 2131165680;

    public static final int resource25 = 2131165437;

    public static final int resource26 = 2131165438;
}
