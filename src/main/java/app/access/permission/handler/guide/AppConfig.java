package app.access.permission.handler.guide;

import com.quavetia.qksjercts.R;

/**
 * Colours of the guide's texts.
 */
public final class AppConfig {
    public static final int highlightColor = R.color.guide_highlight;
}
