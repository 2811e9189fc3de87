/*
 * Holds int constants for colors and strings that other code can reference. The first fifteen are
 * fixed literal values, while the last four take their values from string entries of the generated
 * R class.
 */
package app.resources2;

public final class ColorResIds {
    public static final int colorAccent = 2131624354;
    public static final int colorPrimary = 2131624351;
    public static final int colorRes01 = 2131624358;
    public static final int colorRes02 = 2131624346;
    public static final int colorRes03 = 2131624353;
    public static final int colorRes04 = 2131624349;
    public static final int colorRes05 = 2131624359;
    public static final int colorRes06 = 2131624356;
    public static final int colorRes07 = 2131624337;
    public static final int colorRes08 = 2131624360;
    public static final int colorRes09 = 2131624339;
    public static final int colorRes10 = 2131624348;
    public static final int colorRes11 = 2131624342;
    public static final int colorRes12 = 2131624345;
    public static final int colorSurface = 2131624347;
    /**
     * Unlike the literals above, these four read R.string fields, so their values follow the
     * generated R class instead of a fixed number.
     */
    public static final int notice = com.quavetia.qksjercts.R.string.vip_notice;
    public static final int buyResultFormat = com.quavetia.qksjercts.R.string.vip_buy_result;
    public static final int buyResultAmount = com.quavetia.qksjercts.R.string.vip_buy_amount;
    public static final int orderError = com.quavetia.qksjercts.R.string.vip_order_error;
}
