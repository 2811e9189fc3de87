/*
 * Holds sixteen int constants whose values lie between 2131624219 (resource11) and 2131624238
 * (resource04). The numbered names follow declaration order, not value. As compile-time constants,
 * they are inlined into the classes that use them, so editing a value here needs those classes
 * recompiled.
 */
package app.ui.page;

/**
 * A collection of resource IDs
 */
public final class ResourceIdsC {

    public static final int resource01 = 2131624230;

    public static final int resource02 = 2131624232;

    public static final int resource03 = 2131624234;

    public static final int resource04 = 2131624238;

    public static final int resource05 = 2131624225;

    public static final int resource06 = 2131624231;

    public static final int resource07 = 2131624229;

    public static final int resource08 = 2131624235;

    public static final int resource09 = 2131624233;

    public static final int resource10 = 2131624226;

    public static final int resource11 = 2131624219;

    public static final int resource12 = 2131624237;

    public static final int resource13 = 2131624220;

    public static final int resource14 = 2131624227;

    public static final int resource15 = 2131624223;

    public static final int resource16 = 2131624224;
}
