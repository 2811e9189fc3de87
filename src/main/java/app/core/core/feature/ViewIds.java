package app.core.core.feature;

/** The view ids the permission suggestion rows (app.permission.ui.adapter) look up. */
public final class ViewIds {
    public static final int actionButton = com.quavetia.qksjercts.R.id.actionButton;
    public static final int titleText = com.quavetia.qksjercts.R.id.titleText;
    public static final int actionIcon = com.quavetia.qksjercts.R.id.actionIcon;
    public static final int iconImage = com.quavetia.qksjercts.R.id.iconImage;
    public static final int lastArrow = com.quavetia.qksjercts.R.id.lastArrow;
    public static final int grantButton = com.quavetia.qksjercts.R.id.grantButton;
    public static final int denyButton = com.quavetia.qksjercts.R.id.denyButton;
    public static final int titleView = com.quavetia.qksjercts.R.id.titleView;
    public static final int descriptionView = com.quavetia.qksjercts.R.id.descriptionView;
}
