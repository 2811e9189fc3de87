package app.base.core.ui;

/** Placeholder of the icon rows' app icons (app.ui.items). */
public final class Drawables {
    public static final int defaultAvatar = com.quavetia.qksjercts.R.drawable.app_icon_placeholder;
}
