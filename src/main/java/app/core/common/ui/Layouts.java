package app.core.common.ui;

/** ListItemAdapter's row. */
public final class Layouts {
    public static final int listItem = com.quavetia.qksjercts.R.layout.action_progress_row;
}
