package app.battery;

/**
 * Run by BatteryStateReceiver after each battery or charger broadcast it handles.
 */
public interface Action {
    void dispatch();
}
