/*
 * Holds five int constants and has no behaviour. ID_1 has the largest value, and ID_2 to ID_5 rise
 * by one each.
 */
package calmevex.core.ui.guide.internal;

public final class ResourceIdsA {
    public static final int ID_1 = 2131427552;

    public static final int ID_2 = 2131427548;

    public static final int ID_3 = 2131427549;

    public static final int ID_4 = 2131427550;

    public static final int ID_5 = 2131427551;
}
