package app.tools.main.home;

import com.quavetia.qksjercts.R;

public final class ResIdsDate {
    public static final int accentColor = R.color.home_accent;
    public static final int dividerColor = R.color.home_divider;
    public static final int highlightColor = R.color.home_text;
}
