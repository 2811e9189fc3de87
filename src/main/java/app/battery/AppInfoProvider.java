/*
 * Declares two string tag getters; LifecycleObserver supplies one implementation.
 */
package app.battery;

public interface AppInfoProvider {
    String getFirstTag();
    String getSecondTag();
}
