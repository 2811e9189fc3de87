package app.main.ui.page;

/** The colour of the selected day of the charge diary. */
public final class Colors {
    public static final int selectedColor = com.quavetia.qksjercts.R.color.diary_selected;
}
