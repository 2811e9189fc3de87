/*
 * Health states a LeveledDir snapshot reports in its health field.
 */
package app.power;

public enum BatteryHealth {
    BATTERY_HEALTH_UNKNOWN,
    BATTERY_HEALTH_GOOD,
    BATTERY_HEALTH_OVERHEAT,
    BATTERY_HEALTH_DEAD,
    BATTERY_HEALTH_OVER_VOLTAGE,
    BATTERY_HEALTH_UNSPECIFIED_FAILURE,
    BATTERY_HEALTH_COLD
}
