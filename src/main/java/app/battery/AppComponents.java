/*
 * Holds app-wide shared instances. When the class loads, its static initializer calls the
 * factory's createStore, createRecorder and createLogger in that order, and only then assigns
 * appInfo a new LifecycleObserver.
 */
package app.battery;

public final class AppComponents {
    public static final PayOutcome payOutcome = new PayOutcome();
    public static final ProviderFactory factory = new DefaultProviderFactory();
    public static final AppInfoProvider appInfo;

    static {
        factory.createStore();
        factory.createRecorder();
        factory.createLogger();
        appInfo = new LifecycleObserver();
    }
}
