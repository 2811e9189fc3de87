package app.crash.util.ui;

import com.quavetia.qksjercts.R;

/** String ids of the power-saving suggestions (QuickSettingsProvider). */
public final class Strings {
    public static final int defaultAction1Title = R.string.tip_default_action_1_title;
    public static final int defaultAction1Description = R.string.tip_default_action_1_description;
    public static final int defaultAction2Title = R.string.tip_default_action_2_title;
    public static final int defaultAction2Description = R.string.tip_default_action_2_description;
    public static final int defaultAction3Title = R.string.tip_default_action_3_title;
    public static final int defaultAction3Description = R.string.tip_default_action_3_description;
    public static final int defaultAction4Title = R.string.tip_default_action_4_title;
    public static final int defaultAction4Description = R.string.tip_default_action_4_description;
    public static final int defaultAction5Title = R.string.tip_default_action_5_title;
    public static final int defaultAction5Description = R.string.tip_default_action_5_description;
    public static final int defaultAction6Title = R.string.tip_default_action_6_title;
    public static final int defaultAction6Description = R.string.tip_default_action_6_description;
    public static final int forceStopTitle = R.string.tip_force_stop_title;
    public static final int forceStopDescription = R.string.tip_force_stop_description;
    public static final int disableNfcTitle = R.string.tip_disable_nfc_title;
    public static final int disableNfcDescription = R.string.tip_disable_nfc_description;
    public static final int disableLocationTitle = R.string.tip_disable_location_title;
    public static final int disableLocationDescription = R.string.tip_disable_location_description;
    public static final int refreshRateTitle = R.string.tip_refresh_rate_title;
    public static final int refreshRateDescription = R.string.tip_refresh_rate_description;
    public static final int systemSoundsTitle = R.string.tip_system_sounds_title;
    public static final int systemSoundsDescription = R.string.tip_system_sounds_description;
    public static final int darkModeTitle = R.string.tip_dark_mode_title;
    public static final int darkModeDescription = R.string.tip_dark_mode_description;
    public static final int voiceAssistantTitle = R.string.tip_voice_assistant_title;
    public static final int voiceAssistantDescription = R.string.tip_voice_assistant_description;
}
