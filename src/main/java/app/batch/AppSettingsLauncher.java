package app.batch;

import app.core.batch.BatchUploader2;

/** The settings queue of the analytics hub; no file of the tree gives it records, so its runs send nothing. */
public final class AppSettingsLauncher extends BatchUploader2 {
    private static final AppSettingsLauncher INSTANCE = new AppSettingsLauncher();

    public static AppSettingsLauncher getInstance() {
        return INSTANCE;
    }

    private AppSettingsLauncher() {
        super("settings");
    }
}
