package app.ui.dialog4;

/**
 * Which pair of buttons an ActionDialog binds: the permission prompt's or the location switch's.
 */
public enum AppSettingsLauncher {
    PRIMARY,
    SECONDARY
}
