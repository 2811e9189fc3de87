/*
 * Fixed integer icon resource id, used as the default for Config.settingsIcon.
 */
package calmevex.core.ui.guide.internal;

public final class AppSettingsLauncher {

    public static final int ICON_RES;

    static {
        ICON_RES = 2131165823;
    }

}
