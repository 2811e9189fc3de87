/*
 * Callback whose single method receives one battery snapshot as a LeveledDir.
 */
package app.power;

public interface BatteryCallback {
    void onBatteryInfo(LeveledDir levelDirs);
}
