package app.ui.main.list;

/**
 * Strings of the main list screens: the pay-date reminder's title and message.
 */
public final class ThemeIds {
    public static final int TITLE_STRING = com.quavetia.qksjercts.R.string.pay_reminder_title;
    public static final int MESSAGE_STRING = com.quavetia.qksjercts.R.string.pay_reminder_message;
    // PhotoSelectActivity: screen titles by group type (other / 1037 / 1036), the albums' select text, select all.
    public static final int TEXT_ONE = com.quavetia.qksjercts.R.string.photo_select_title_other;
    public static final int TEXT_TWO = com.quavetia.qksjercts.R.string.photo_select_title_similar;
    public static final int TEXT_THREE = com.quavetia.qksjercts.R.string.photo_select_title_albums;
    public static final int TEXT_FOUR = com.quavetia.qksjercts.R.string.photo_select_albums_all;
    public static final int TEXT_SELECT_ALL = com.quavetia.qksjercts.R.string.photo_select_all;

    // Category labels of the junk-scan lists (app.ui.main.list.prironix.BaseTaskChecker) and the result screen's special title.
    public static final int THEME_01 = com.quavetia.qksjercts.R.string.scan_label_01;
    public static final int THEME_02 = com.quavetia.qksjercts.R.string.scan_label_02;
    public static final int THEME_03 = com.quavetia.qksjercts.R.string.scan_label_03;
    public static final int THEME_04 = com.quavetia.qksjercts.R.string.scan_label_04;
    public static final int THEME_05 = com.quavetia.qksjercts.R.string.scan_label_05;
    public static final int THEME_06 = com.quavetia.qksjercts.R.string.scan_label_06;
    public static final int THEME_07 = com.quavetia.qksjercts.R.string.scan_label_07;
    public static final int THEME_08 = com.quavetia.qksjercts.R.string.scan_label_08;
    public static final int THEME_09 = com.quavetia.qksjercts.R.string.scan_label_09;
    public static final int THEME_10 = com.quavetia.qksjercts.R.string.scan_label_10;
    public static final int THEME_11 = com.quavetia.qksjercts.R.string.scan_label_11;
    public static final int THEME_12 = com.quavetia.qksjercts.R.string.scan_label_12;
    public static final int THEME_13 = com.quavetia.qksjercts.R.string.scan_label_13;
    public static final int THEME_14 = com.quavetia.qksjercts.R.string.scan_label_14;
    public static final int THEME_15 = com.quavetia.qksjercts.R.string.scan_label_15;
    public static final int THEME_16 = com.quavetia.qksjercts.R.string.scan_label_16;
    public static final int THEME_17 = com.quavetia.qksjercts.R.string.scan_label_17;
    public static final int THEME_18 = com.quavetia.qksjercts.R.string.scan_label_18;
    public static final int THEME_19 = com.quavetia.qksjercts.R.string.scan_label_19;
    public static final int THEME_20 = com.quavetia.qksjercts.R.string.scan_label_20;
    public static final int THEME_21 = com.quavetia.qksjercts.R.string.scan_label_21;
    public static final int THEME_22 = com.quavetia.qksjercts.R.string.scan_label_22;
    public static final int THEME_23 = com.quavetia.qksjercts.R.string.scan_label_23;
    public static final int THEME_24 = com.quavetia.qksjercts.R.string.scan_label_24;
    public static final int THEME_25 = com.quavetia.qksjercts.R.string.scan_label_25;
    public static final int THEME_26 = com.quavetia.qksjercts.R.string.scan_label_26;
    public static final int THEME_27 = com.quavetia.qksjercts.R.string.scan_label_27;
    public static final int THEME_28 = com.quavetia.qksjercts.R.string.scan_label_28;
    public static final int THEME_29 = com.quavetia.qksjercts.R.string.scan_label_29;
    public static final int THEME_30 = com.quavetia.qksjercts.R.string.scan_label_30;
    public static final int THEME_31 = com.quavetia.qksjercts.R.string.scan_label_31;
    public static final int THEME_32 = com.quavetia.qksjercts.R.string.scan_label_32;
    public static final int THEME_33 = com.quavetia.qksjercts.R.string.scan_label_33;
    public static final int THEME_34 = com.quavetia.qksjercts.R.string.scan_label_34;
    public static final int THEME_35 = com.quavetia.qksjercts.R.string.scan_label_35;
    public static final int THEME_36 = com.quavetia.qksjercts.R.string.scan_label_36;
    public static final int THEME_37 = com.quavetia.qksjercts.R.string.scan_label_37;
    public static final int THEME_38 = com.quavetia.qksjercts.R.string.scan_label_38;
    public static final int THEME_39 = com.quavetia.qksjercts.R.string.scan_label_39;
    public static final int THEME_40 = com.quavetia.qksjercts.R.string.scan_label_40;
    public static final int THEME_41 = com.quavetia.qksjercts.R.string.scan_label_41;
    public static final int RES_ID_2131623975 = com.quavetia.qksjercts.R.string.scan_label_r2131623975;
    public static final int RES_ID_2131623995 = com.quavetia.qksjercts.R.string.scan_label_r2131623995;
    public static final int RES_ID_2131624003 = com.quavetia.qksjercts.R.string.scan_label_r2131624003;
    public static final int RES_ID_2131624443 = com.quavetia.qksjercts.R.string.scan_label_r2131624443;
    public static final int RES_ID_2131624453 = com.quavetia.qksjercts.R.string.scan_label_r2131624453;
    public static final int RES_ID_2131624455 = com.quavetia.qksjercts.R.string.scan_label_r2131624455;
    public static final int RES_ID_2131624460 = com.quavetia.qksjercts.R.string.scan_label_r2131624460;
    public static final int RES_ID_2131624464 = com.quavetia.qksjercts.R.string.scan_label_r2131624464;
    public static final int RES_ID_2131624469 = com.quavetia.qksjercts.R.string.scan_label_r2131624469;
    public static final int RES_ID_2131624487 = com.quavetia.qksjercts.R.string.scan_label_r2131624487;
    public static final int RES_ID_2131624500 = com.quavetia.qksjercts.R.string.scan_label_r2131624500;
    public static final int RES_ID_2131624892 = com.quavetia.qksjercts.R.string.scan_label_r2131624892;
    public static final int RES_ID_2131624896 = com.quavetia.qksjercts.R.string.scan_label_r2131624896;
    public static final int RES_ID_2131624911 = com.quavetia.qksjercts.R.string.scan_label_r2131624911;
    public static final int yummy = com.quavetia.qksjercts.R.string.result_special_title;
}
