package app.access.permission.handler.guide;

import com.quavetia.qksjercts.R;

/**
 * Layouts of the guide's windows: the hint with its close button, and the collapsed panel.
 */
public final class LayoutIds {
    public static final int guideWindow = R.layout.guide_window;
    public static final int panelLayout = R.layout.guide_panel;
}
