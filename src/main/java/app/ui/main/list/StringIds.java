package app.ui.main.list;

/**
 * Styles of the main list dialogs: the dialog theme and the top message's window animation.
 */
public final class StringIds {
    public static final int DIALOG_THEME = com.quavetia.qksjercts.R.style.DialogTheme;
    public static final int WINDOW_ANIMATION = com.quavetia.qksjercts.R.style.TopMessageAnimation;
    // PhotoSelectActivity's delete progress dialog takes the dialog theme.
    public static final int THEME_PROGRESS_DIALOG = com.quavetia.qksjercts.R.style.DialogTheme;
}
