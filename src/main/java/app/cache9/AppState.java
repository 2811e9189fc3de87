package app.cache9;

/**
 * Whether the app has a started activity (foreground) or none (background).
 */
public enum AppState {
    APP_FOREGROUND,
    APP_BACKGROUND
}
