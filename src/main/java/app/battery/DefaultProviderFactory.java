package app.battery;

/**
 * Opens the preferences store (Prefs retries on its next use when the application is not there
 * yet). The event database opens on first use through EventRecord.factory, and the module has no
 * logger of its own, so those two steps do nothing.
 */
public final class DefaultProviderFactory implements ProviderFactory {
    @Override
    public void createStore() {
        Prefs.factory.init();
    }

    @Override
    public void createRecorder() {
    }

    @Override
    public void createLogger() {
    }
}
