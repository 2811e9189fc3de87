package app.res;

import com.quavetia.qksjercts.R;

public final class ResIdsMain {
    public static final int aboutUsTitle = R.string.home_about_us_title;
    public static final int appNameTitle = R.string.home_app_name_title;
    public static final int descriptionTitle = R.string.home_description_title;
    public static final int macAddressTitle = R.string.home_mac_address_title;
    public static final int nameTitle = R.string.home_name_title;
    public static final int versionTitle = R.string.home_version_title;
}
