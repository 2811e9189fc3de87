package app.main.core.ui;

/**
 * Animations of the shared dialogs: the tip dialog's icon as it shows.
 */
public final class Ui2 {
    public static final int TIP_SHOW_ANIM = com.quavetia.qksjercts.R.anim.tip_show;
}
