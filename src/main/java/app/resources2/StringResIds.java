/*
 * Holds int constants. The first fourteen are fixed literal values with string-style names. The
 * last six take their values from color fields of the generated R class, even though some of those
 * names begin with "string".
 */
package app.resources2;

import com.quavetia.qksjercts.R;

public final class StringResIds {
    public static final int stringAgree = 2131034370;
    public static final int stringRes01 = 2131034378;
    public static final int stringRes02 = 2131034369;
    public static final int stringRes03 = 2131034375;
    public static final int stringRes04 = 2131034373;
    public static final int stringRes05 = 2131034380;
    public static final int stringRes06 = 2131034377;
    public static final int stringRes07 = 2131034363;
    public static final int stringRes08 = 2131034364;
    public static final int stringRes09 = 2131034372;
    public static final int stringRes10 = 2131034366;
    public static final int stringRes11 = 2131034367;
    public static final int stringTitleA = 2131034374;
    public static final int stringTitleB = 2131034376;
    /**
     * From here on every value comes from R.color, so code that uses these constants gets color
     * resource ids whatever the constant's name suggests.
     */
    public static final int stringNavColor = R.color.login_nav;
    public static final int stringStage0Start = R.color.mc_stage0_start;
    public static final int stringStage1Start = R.color.mc_stage1_start;
    public static final int stringStage2Start = R.color.mc_stage2_start;
    public static final int textColor = R.color.vip_text;
    public static final int linkColor = R.color.vip_link;
}
