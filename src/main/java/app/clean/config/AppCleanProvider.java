package app.clean.config;

import android.app.Application;

/**
 * The app layer's side of the clean module: its id (the package), the default config and the
 * labels, taken from the application's own label.
 */
public final class AppCleanProvider implements CleanProvider, CleanLabels {
    private final Application application;

    public AppCleanProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppId() {
        return application.getPackageName();
    }

    @Override
    public CleanLabels getLabels() {
        return this;
    }

    @Override
    public CleanConfig getConfig() {
        return new CleanConfig.Builder().build();
    }

    @Override
    public String getTitle() {
        return String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    @Override
    public String getSubtitle() {
        return getTitle();
    }

    @Override
    public String getSummary() {
        return getTitle();
    }

    @Override
    public String getActionText() {
        return getTitle();
    }
}
