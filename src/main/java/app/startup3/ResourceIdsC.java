/*
 * Holds string resource ids: twenty-two numbered literals, plus three ids from R for the per-app
 * usage rows. Those three are the total label and the texts placed before and after a percentage.
 */
package app.startup3;

import com.quavetia.qksjercts.R;

public final class ResourceIdsC {
    /**
     * Literal ids are fixed numbers, so no build step checks that they still name existing
     * strings. The three R references below do get that check.
     */
    public static final int resId01 = 2131624059;
    public static final int resId02 = 2131624132;
    public static final int resId03 = 2131624061;
    public static final int resId04 = 2131624093;
    public static final int resId05 = 2131624063;
    public static final int resId06 = 2131624133;
    public static final int resId07 = 2131624082;
    public static final int resId08 = 2131624037;
    public static final int resId09 = 2131624060;
    public static final int resId10 = 2131624041;
    public static final int resId11 = 2131624065;
    public static final int resId12 = 2131624129;
    public static final int resId13 = 2131624062;
    public static final int resId14 = 2131624038;
    public static final int resId15 = 2131624027;
    public static final int resId16 = 2131624079;
    public static final int resId17 = 2131624028;
    public static final int resId18 = 2131624040;
    public static final int resId19 = 2131624130;
    public static final int resId20 = 2131624098;
    public static final int resId21 = 2131624030;
    public static final int resId22 = 2131624033;
    // The per-app usage rows (app.ui.list3.PageListAdapter).
    public static final int totalLabel = R.string.usage_total_label;
    /**
     * Prefix and suffix are separate ids, so both strings must exist in the resources or this
     * class fails to compile.
     */
    public static final int percentPrefix = R.string.usage_percent_prefix;
    public static final int percentSuffix = R.string.usage_percent_suffix;
}
