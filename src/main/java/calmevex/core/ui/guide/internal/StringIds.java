/*
 * Declares two groups of int constants for the guide's text. The first is twenty-eight numbered
 * literals, ID_1 to ID_28. The second is twenty-eight named fields, in alphabetical order, each of
 * which aliases an R.string entry. The numbered literals fill one unbroken run of values, so a new
 * literal placed in that range would duplicate one of them.
 */
package calmevex.core.ui.guide.internal;

import com.quavetia.qksjercts.R;

/**
 * Each value is a compile-time constant copied into callers at build time, so a change here takes
 * effect only after callers are recompiled. The ID_n suffixes follow no numeric order of the
 * values. The named ids the guide items read point at this part's string resources.
 */
public final class StringIds {
    /**
     * The lowest value, ending in 554, belongs to ID_20, and the highest, ending in 581, belongs
     * to ID_13; they are 27 apart, and each value between them is used once.
     */
    public static final int ID_1 = 2131624562;

    public static final int ID_2 = 2131624574;

    public static final int ID_3 = 2131624564;

    public static final int ID_4 = 2131624570;

    public static final int ID_5 = 2131624576;

    public static final int ID_6 = 2131624566;

    public static final int ID_7 = 2131624575;

    public static final int ID_8 = 2131624569;

    public static final int ID_9 = 2131624558;

    public static final int ID_10 = 2131624578;

    public static final int ID_11 = 2131624579;

    public static final int ID_12 = 2131624563;

    public static final int ID_13 = 2131624581;

    public static final int ID_14 = 2131624561;

    public static final int ID_15 = 2131624567;

    public static final int ID_16 = 2131624572;

    public static final int ID_17 = 2131624565;

    public static final int ID_18 = 2131624577;

    public static final int ID_19 = 2131624559;

    public static final int ID_20 = 2131624554;

    public static final int ID_21 = 2131624568;

    public static final int ID_22 = 2131624555;

    public static final int ID_23 = 2131624580;

    public static final int ID_24 = 2131624560;

    public static final int ID_25 = 2131624573;

    public static final int ID_26 = 2131624571;

    public static final int ID_27 = 2131624556;

    public static final int ID_28 = 2131624557;

    /**
     * A named field is a compile-time constant, and is embedded in callers like the literals
     * above, only if the R field it copies is final; otherwise it is read at class initialisation.
     */
    public static final int accessibilityStringId = R.string.guide_accessibility;

    public static final int actionStringId = R.string.guide_action;

    public static final int altTitleStringId = R.string.guide_alt_title;

    public static final int calendarStringId = R.string.guide_calendar;

    public static final int callLogStringId = R.string.guide_call_log;

    public static final int cameraHintStringId = R.string.guide_camera_hint;

    public static final int cancelStringId = R.string.guide_cancel;

    public static final int closeStringId = R.string.guide_close;

    public static final int contactsStringId = R.string.guide_contacts;

    public static final int defaultTitleStringId = R.string.guide_default_title;

    public static final int descriptionStringId = R.string.guide_description;

    public static final int detailStringId = R.string.guide_detail;

    public static final int formatStringId = R.string.guide_format;

    public static final int grantedStringId = R.string.guide_granted;

    public static final int highlightStringId = R.string.guide_highlight;

    public static final int linkStringId = R.string.guide_link;

    public static final int messageStringId = R.string.guide_message;

    public static final int notificationStringId = R.string.guide_notification;

    public static final int notifyStringId = R.string.guide_notify;

    public static final int okStringId = R.string.guide_ok;

    public static final int overlayCloseStringId = R.string.guide_overlay_close;

    public static final int pageDescStringId = R.string.guide_page_desc;

    public static final int pageTextStringId = R.string.guide_page_text;

    public static final int permissionPageStringId = R.string.guide_permission_page;

    public static final int settingsSummaryStringId = R.string.guide_settings_summary;

    public static final int smsStringId = R.string.guide_sms;

    public static final int titleStringId = R.string.guide_title;

    /**
     * The numbered and named groups are independent: nothing here links any ID_n to a named field.
     */
    public static final int toSettingStringId = R.string.guide_to_setting;
}
