package app.core.base.ui;

/** The layout the charge diary inflates. */
public final class Layouts {
    public static final int chargeDiary = com.quavetia.qksjercts.R.layout.charge_diary;
}
