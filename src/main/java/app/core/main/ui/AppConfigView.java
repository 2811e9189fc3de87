package app.core.main.ui;

/**
 * The layouts that CardViewBinding look up.
 */
public final class AppConfigView {
    public static final int cardView = com.quavetia.qksjercts.R.layout.card_view;
}
