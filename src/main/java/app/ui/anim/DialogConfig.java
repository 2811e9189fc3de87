package app.ui.anim;

/**
 * What a LeveledDir dialog is built from: its content layout and how it may be closed.
 */
public final class DialogConfig {
    public int layoutId;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
