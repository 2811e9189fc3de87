/*
 * Holds int constants for layouts. Seven of them are fixed literal values, and dialogPrivacy takes
 * its value from a layout field of the generated R class.
 */
package app.resources2;

public final class ResIdsMain {
    public static final int layoutDialog = 2131427461;
    public static final int layoutFooter = 2131427457;
    public static final int layoutHeader = 2131427456;
    public static final int layoutItem = 2131427458;
    public static final int layoutPrimary = 2131427460;
    public static final int layoutRow = 2131427459;
    public static final int layoutSheet = 2131427462;
    public static final int dialogPrivacy = com.quavetia.qksjercts.R.layout.vip_privacy_dialog;
}
