package app.main.ui.page;

/** The marks of charge days in the charge diary. */
public final class Drawables {
    public static final int dotNormal = com.quavetia.qksjercts.R.drawable.diary_dot_normal;
    public static final int dotSelected = com.quavetia.qksjercts.R.drawable.diary_dot_selected;
}
