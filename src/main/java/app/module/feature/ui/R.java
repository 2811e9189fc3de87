package app.module.feature.ui;

/**
 * String ids of the result screen: its titles, message texts and tip labels.
 */
public final class R {
    public static final int labelRes0 = com.quavetia.qksjercts.R.string.nav_tip0;
    public static final int labelRes1 = com.quavetia.qksjercts.R.string.nav_tip1;
    public static final int labelRes2 = com.quavetia.qksjercts.R.string.nav_tip2;
    public static final int labelRes3 = com.quavetia.qksjercts.R.string.nav_tip3;
    public static final int labelRes4 = com.quavetia.qksjercts.R.string.nav_tip4;
    public static final int labelRes5 = com.quavetia.qksjercts.R.string.nav_tip5;
    public static final int labelRes6 = com.quavetia.qksjercts.R.string.nav_tip6;
    public static final int labelRes7 = com.quavetia.qksjercts.R.string.nav_tip7;
    public static final int labelRes8 = com.quavetia.qksjercts.R.string.nav_tip8;
    public static final int labelRes9 = com.quavetia.qksjercts.R.string.nav_tip9;
    public static final int labelRes10 = com.quavetia.qksjercts.R.string.nav_tip10;
    public static final int labelRes11 = com.quavetia.qksjercts.R.string.nav_tip11;
    public static final int labelRes12 = com.quavetia.qksjercts.R.string.nav_tip12;
    public static final int labelRes13 = com.quavetia.qksjercts.R.string.nav_tip13;
    public static final int stringSubtitleA = com.quavetia.qksjercts.R.string.nav_subtitle_a;
    public static final int stringSubtitleB = com.quavetia.qksjercts.R.string.nav_subtitle_b;
    public static final int stringSubtitleC = com.quavetia.qksjercts.R.string.nav_subtitle_c;
    public static final int stringTitleStart = com.quavetia.qksjercts.R.string.nav_title_start;
    public static final int stringMessage = com.quavetia.qksjercts.R.string.nav_message;
    public static final int stringSummary = com.quavetia.qksjercts.R.string.nav_summary;
}
