package app.module.feature.ui;

/**
 * Icons and backgrounds of the result screen's menu tiles.
 */
public final class MenuStyle {
    public static final int KIND_EXIT = com.quavetia.qksjercts.R.drawable.nav_tile_icon;
    public static final int KIND_BACK = com.quavetia.qksjercts.R.drawable.nav_tile_icon;
    public static final int KIND_MESSAGE = com.quavetia.qksjercts.R.drawable.nav_tile_icon;
    public static final int GROUP_EXIT = com.quavetia.qksjercts.R.drawable.nav_tile;
    public static final int GROUP_BACK = com.quavetia.qksjercts.R.drawable.nav_tile;
    public static final int action = com.quavetia.qksjercts.R.drawable.nav_tile;
}
