package app.core.lib.base;

import com.quavetia.qksjercts.R;

public final class ColorIds {
    public static final int colorTitle = R.color.about_title;
    public static final int colorLink = R.color.about_link;
}
