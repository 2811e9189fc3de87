/*
 * Seven named power-saving actions, from stopping running apps to turning off the voice assistant.
 */
package app.power;

public enum OptimizeAction {
    FORCE_STOP_RUNNING_APPS,
    DISABLE_NFC,
    DISABLE_LOCATION,
    SET_DARK_MODE,
    DISABLE_SYSTEM_SOUNDS,
    CHANGE_REFRESH_RATE,
    DISABLE_VOICE_ASSISTANT
}
