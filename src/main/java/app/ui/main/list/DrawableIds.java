package app.ui.main.list;

/** Icons of ItemAdapter's rows. */
public final class DrawableIds {
    public static final int placeholderRes = com.quavetia.qksjercts.R.drawable.app_icon_placeholder;
    public static final int ERROR_ICON = com.quavetia.qksjercts.R.drawable.action_row_alternate;
}
