package app.core.base.ui;

/**
 * Colours of the shared views: the speech bubble's fill.
 */
public final class Colors {
    public static final int bubbleColor = com.quavetia.qksjercts.R.color.bubble_color;
}
