package app.cleaner.core.ui;

import com.quavetia.qksjercts.R;

public final class DrawableIds {
    public static final int stage0Background = R.drawable.mc_stage0_bg;
    public static final int stage1Background = R.drawable.mc_stage1_bg;
    public static final int stage2Background = R.drawable.mc_stage2_bg;
}
