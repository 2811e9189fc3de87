package app.error;

/**
 * Thrown for an event key longer than an event allows (BundleValues.checkKey).
 */
public class LeveledDir extends IllegalArgumentException {
    public LeveledDir(String message) {
        super(message);
    }
}
