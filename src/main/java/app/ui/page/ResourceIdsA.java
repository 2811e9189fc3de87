/*
 * Groups 49 int constants, resource01 to resource49, whose numbers only mark their position. Each
 * is a static final int with a constant initializer, so javac copies its value into every class
 * that reads it. Changing a value here therefore has no effect on compiled callers until they are
 * rebuilt as well.
 */
package app.ui.page;

/**
 * A collection of resource IDs
 */
public final class ResourceIdsA {

    /**
     * Values are not sorted by suffix: resource01 holds 2131231092 while resource17 holds
     * 2131230933. The suffix cannot be used to find a value or to order the constants.
     */
    public static final int resource01 = 2131231092;

    public static final int resource02 = 2131231309;

    public static final int resource03 = 2131231600;

    public static final int resource04 = 2131231136;

    public static final int resource05 = 2131231526;

    public static final int resource06 = 2131231255;

    public static final int resource07 = 2131231485;

    public static final int resource08 = 2131231225;

    public static final int resource09 = 2131231525;

    public static final int resource10 = 2131231594;

    public static final int resource11 = 2131231578;

    public static final int resource12 = 2131231521;

    public static final int resource13 = 2131231581;

    public static final int resource14 = 2131231601;

    public static final int resource15 = 2131231483;

    public static final int resource16 = 2131231253;

    public static final int resource17 = 2131230933;

    public static final int resource18 = 2131231524;

    public static final int resource19 = 2131231498;

    public static final int resource20 = 2131231606;

    public static final int resource21 = 2131231605;

    public static final int resource22 = 2131231499;

    public static final int resource23 = 2131231117;

    public static final int resource24 = 2131231523;

    public static final int resource25 = 2131231510;

    public static final int resource26 = 2131231509;

    public static final int resource27 = 2131231089;

    public static final int resource28 = 2131231595;

    public static final int resource29 = 2131231245;

    public static final int resource30 = 2131231607;

    public static final int resource31 = 2131231306;

    public static final int resource32 = 2131231154;

    public static final int resource33 = 2131231487;

    public static final int resource34 = 2131231522;

    public static final int resource35 = 2131231570;

    public static final int resource36 = 2131231078;

    public static final int resource37 = 2131230867;

    public static final int resource38 = 2131231252;

    public static final int resource39 = 2131230875;

    public static final int resource40 = 2131231513;

    public static final int resource41 = 2131231500;

    public static final int resource42 = 2131231576;

    public static final int resource43 = 2131231085;

    public static final int resource44 = 2131231307;

    public static final int resource45 = 2131231305;

    public static final int resource46 = 2131231511;

    public static final int resource47 = 2131230891;

    public static final int resource48 = 2131230892;

    /**
     * resource49 is the last constant declared. The names follow declaration order rather than
     * value, so a new entry would simply take the next suffix.
     */
    public static final int resource49 = 2131231593;
}
