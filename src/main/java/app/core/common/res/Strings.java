package app.core.common.res;

import com.quavetia.qksjercts.R;

/** String ids of the unlock menu's rows. */
public final class Strings {
    public static final int AFTER_WATCHING_AN_AD = R.string.unlock_after_watching_an_ad;
    public static final int SHARE_TO_GET_FEATURE = R.string.unlock_share_to_get_feature;
    public static final int INVITE_FRIENDS_GET_FEATURE = R.string.unlock_invite_friends_get_feature;
    public static final int GIVE_US_FIVE_STAR_FEATURE = R.string.unlock_give_us_five_star_feature;
}
