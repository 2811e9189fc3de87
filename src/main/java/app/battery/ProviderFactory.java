package app.battery;

/**
 * Sets up the battery module's stores when AppComponents loads.
 */
public interface ProviderFactory {
    void createStore();

    void createRecorder();

    void createLogger();
}
