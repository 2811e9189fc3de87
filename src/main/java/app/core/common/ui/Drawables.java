package app.core.common.ui;

/** Icons and background of ListItemAdapter's rows. */
public final class Drawables {
    public static final int iconDefault = com.quavetia.qksjercts.R.drawable.app_icon_placeholder;
    public static final int iconAlternate = com.quavetia.qksjercts.R.drawable.action_row_alternate;
    public static final int containerBackground = com.quavetia.qksjercts.R.drawable.action_row_background;
}
