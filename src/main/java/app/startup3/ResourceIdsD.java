/*
 * Holds view and resource id constants. There are fifty-one numbered literals, then R.id
 * references for the four buttons ActionDialog finds in its prompt layout and the two views
 * AnimatedMessageDialog finds. Because the named ids come from R, removing or renaming one of
 * those views breaks compilation here rather than failing a lookup at runtime. The literal ids get
 * no such check.
 */
package app.startup3;

public final class ResourceIdsD {
    /**
     * Literal ids are not tied to R, so nothing at build time confirms they still match a
     * resource.
     */
    public static final int resId01 = 2131230905;
    public static final int resId02 = 2131231078;
    public static final int resId03 = 2131231529;
    public static final int resId04 = 2131230908;
    public static final int resId05 = 2131231579;
    public static final int resId06 = 2131231464;
    public static final int resId07 = 2131231073;
    public static final int resId08 = 2131231100;
    public static final int resId09 = 2131231050;
    public static final int resId10 = 2131231463;
    public static final int resId11 = 2131231478;
    public static final int resId12 = 2131231470;
    public static final int resId13 = 2131231458;
    public static final int resId14 = 2131231473;
    public static final int resId15 = 2131231542;
    public static final int resId16 = 2131231087;
    public static final int resId17 = 2131231072;
    public static final int resId18 = 2131230897;
    public static final int resId19 = 2131231461;
    public static final int resId20 = 2131231243;
    public static final int resId21 = 2131231544;
    public static final int resId22 = 2131231543;
    public static final int resId23 = 2131231245;
    public static final int resId24 = 2131230906;
    public static final int resId25 = 2131231460;
    public static final int resId26 = 2131231452;
    public static final int resId27 = 2131231317;
    public static final int resId28 = 2131230903;
    public static final int resId29 = 2131231514;
    public static final int resId30 = 2131231062;
    public static final int resId31 = 2131231576;
    public static final int resId32 = 2131231075;
    public static final int resId33 = 2131230983;
    public static final int resId34 = 2131231109;
    public static final int resId35 = 2131231459;
    public static final int resId36 = 2131231583;
    public static final int resId37 = 2131231466;
    public static final int resId38 = 2131230899;
    public static final int resId39 = 2131230809;
    public static final int resId40 = 2131231071;
    public static final int resId41 = 2131230888;
    public static final int resId42 = 2131231457;
    public static final int resId43 = 2131231315;
    public static final int resId44 = 2131231469;
    public static final int resId45 = 2131230900;
    public static final int resId46 = 2131231076;
    public static final int resId47 = 2131231074;
    public static final int resId48 = 2131231453;
    public static final int resId49 = 2131230890;
    public static final int resId50 = 2131230893;
    public static final int resId51 = 2131231477;

    // The views ActionDialog looks up in its prompt's layout (app.ui.LayoutIds.THEME).
    public static final int CONFIRM_BUTTON = com.quavetia.qksjercts.R.id.actionConfirm;
    /**
     * NEGATIVE_BUTTON points at the actionSettings view, not at actionCancel, so cancel and the
     * settings action are separate views.
     */
    public static final int CANCEL_BUTTON = com.quavetia.qksjercts.R.id.actionCancel;
    public static final int NEGATIVE_BUTTON = com.quavetia.qksjercts.R.id.actionSettings;
    /**
     * With quit added, the prompt layout must define all four ids for these constants to compile.
     */
    public static final int QUIT_BUTTON = com.quavetia.qksjercts.R.id.actionQuit;

    // The views AnimatedMessageDialog looks up.
    public static final int ANIMATION_VIEW = com.quavetia.qksjercts.R.id.animatedMessageAnimation;
    /**
     * Both ids must belong to views in the layout named by ResourceIdsA.DIALOG_LAYOUT for the
     * dialog's lookups to find them.
     */
    public static final int MESSAGE_TEXT = com.quavetia.qksjercts.R.id.animatedMessageText;
}
