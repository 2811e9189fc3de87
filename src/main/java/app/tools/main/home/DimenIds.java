package app.tools.main.home;

import com.quavetia.qksjercts.R;

/**
 * Drawables of the home page: the header logo and the six tool icons.
 */
public final class DimenIds {
    public static final int dimenCaption = R.drawable.home_tool_5;
    public static final int dimenHint = R.drawable.home_tool_4;
    public static final int dimenIcon = R.drawable.home_tool_6;
    public static final int dimenLogo = R.drawable.home_logo;
    public static final int dimenPrimary = R.drawable.home_tool_1;
    public static final int dimenSubtitle = R.drawable.home_tool_3;
    public static final int dimenTitle = R.drawable.home_tool_2;
}
