package app.core.core.feature;

/** Placeholder of the permission suggestion rows' app icons. */
public final class DrawableIds {
    public static final int placeholderImage = com.quavetia.qksjercts.R.drawable.app_icon_placeholder;
}
