/*
 * Holds a compile-time flag fixed at false, so isEnabled always returns false.
 */
package app.core.shared.ui;

public final class LeveledDir {
    public static final LeveledDir INSTANCE = new LeveledDir();
    public static final boolean ENABLED = false;

    public final boolean isEnabled() {
        return ENABLED;
    }
}
