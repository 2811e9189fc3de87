package app.cleaner.core.ui;

import com.quavetia.qksjercts.R;

/**
 * String ids of the memory-clean screen's three stages.
 */
public final class DebugLog {
    public static final int stage0TitleId = R.string.mc_stage0_title;
    public static final int grantedStringId = R.string.mc_stage0_status;
    public static final int titleStringId = R.string.mc_stage0_subtitle;
    public static final int stage1TitleId = R.string.mc_stage1_title;
    public static final int stage1StatusId = R.string.mc_stage1_status;
    public static final int stage1SubtitleFmtId = R.string.mc_stage1_subtitle;
    public static final int stage2TitleId = R.string.mc_stage2_title;
    public static final int stage2StatusId = R.string.mc_stage2_status;
    public static final int okStringId = R.string.mc_stage2_subtitle;
    public static final int stage2SubtitleId = R.string.mc_stage2_close;
}
