/*
 * Holds four int constants whose values rise with their suffix, each inlined into callers at
 * compile time.
 */
package app.ui.page;

/**
 * A collection of resource IDs
 */
public final class ResourceIdsD {

    public static final int resource01 = 2131034299;

    public static final int resource02 = 2131034312;

    public static final int resource03 = 2131034323;

    public static final int resource04 = 2131034353;
}
