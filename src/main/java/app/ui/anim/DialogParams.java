package app.ui.anim;

/**
 * The theme a LeveledDir dialog is created with, handed to its header and footer.
 */
public final class DialogParams {
    public final int themeResId;

    public DialogParams(int themeResId) {
        this.themeResId = themeResId;
    }
}
