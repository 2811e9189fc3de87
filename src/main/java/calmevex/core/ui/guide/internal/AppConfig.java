package calmevex.core.ui.guide.internal;

import com.quavetia.qksjercts.R;

/**
 * Compile-time constants are inlined into callers, so a changed value needs them rebuilt.
 */
public final class AppConfig {
    public static final int ID_1 = 2131034562;

    public static final int ID_2 = 2131034563;

    public static final int ID_3 = 2131034564;

    /**
     * The guide's colours the config falls back to, named by their callers.
     */
    public static final int ACCENT_COLOR_RES = R.color.guide_accent;

    public static final int COLOR_RES = R.color.guide_color;
}
