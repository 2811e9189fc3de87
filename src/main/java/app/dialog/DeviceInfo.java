package app.dialog;

/**
 * Which pair of buttons a ChoiceDialog binds.
 */
public enum DeviceInfo {
    STANDARD,
    ALTERNATE
}
