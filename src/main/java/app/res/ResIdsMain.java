package app.res;

import com.quavetia.qksjercts.R;

public final class ResIdsMain {
    public static final int aboutUsTitle = R.string.home_about_us_title;
    public static final int appNameTitle = R.string.home_app_name_title;
    public static final int descriptionTitle = R.string.home_description_title;
    public static final int macAddressTitle = R.string.home_mac_address_title;
    public static final int nameTitle = R.string.home_name_title;
    public static final int versionTitle = R.string.home_version_title;
    public static final int resId09 = R.string.home_row_5;
    public static final int resId10 = R.string.home_tool_5;
    public static final int resId11 = R.string.home_tool_4;
    public static final int resId12 = R.string.home_tool_value_6;
    public static final int resId18 = R.string.home_row_4;
    public static final int resId24 = R.string.home_tool_2;
    public static final int resIdToast = R.string.home_copied;
}
