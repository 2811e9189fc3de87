/*
 * Holds settings for a permission guide screen and resolves them into final values with fallbacks.
 * Config is a mutable holder: callers assign its public fields or use the few chaining setters,
 * then build() wraps it in AppConfig2. AppConfig2 keeps a reference to that same Config and reads
 * it through Config's static accessors. A zero resource id, an empty message or an unmapped
 * permission is replaced by a default from AppConfig, AppEnv or PermissionGuideActivity. Colors
 * are resolved against AppEnv.getContext2() on each call.
 */
package calmevex.core.ui.guide.internal;

import android.graphics.Color;
import android.text.TextUtils;

import app.core.AppEnv;
import com.tbu.lib.permission.ui.PermissionGuideActivity;
import androidx.core.content.ContextCompat;

import java.util.HashMap;

/**
 * Runtime App config.
 */
public class AppConfig2 {

    /**
     * 不同的权限引导弹窗【蓝色，默认】和【绿色】
     */
    public enum Style {
        BLUE,
        GREEN,
        ;
    }

    /**
     * Only enabled, source, cancelable and colorRes have chaining setters; the other fields are
     * assigned directly.
     */
    public static class Config {

        public long duration = 800L;
        /**
         * Color resource id; getColor() treats 0 as unset and resolves AppConfig.COLOR_RES
         * instead.
         */
        public int colorRes;
        public Style style = Style.BLUE;
        /**
         * Icon resource id; 0 makes getIconRes() return AppEnv.getDefaultIconRes().
         */
        public int iconRes;
        public int settingsIcon = AppSettingsLauncher.ICON_RES;
        public CharSequence message;
        /**
         * A color value returned as is, unlike colorRes and accentColorRes, which are resource ids
         * resolved through ContextCompat.
         */
        public int defaultColor = Color.WHITE;
        /**
         * 0 falls back to AppConfig.ACCENT_COLOR_RES in getAccentColor().
         */
        public int accentColorRes;
        public boolean autoClose = true;
        public boolean cancelable;
        public boolean showLogo = true;
        public boolean enabled;
        public Object source;
        /**
         * Maps a permission name to its checker activity class; if left null, activityFor()
         * returns PermissionGuideActivity for every name.
         */
        public HashMap<String, Class<? extends BaseTaskChecker>> activities;

        /**
         * The static accessors take the Config explicitly and dereference it, so c must not be
         * null.
         */
        public static int getAccentColorRes(Config c) {
            return c.accentColorRes;
        }

        public static int getSettingsIcon(Config c) {
            return c.settingsIcon;
        }

        public static HashMap<String, Class<? extends BaseTaskChecker>> getActivities(Config c) {
            return c.activities;
        }

        public static int getColorRes(Config c) {
            return c.colorRes;
        }

        public static int getIconRes(Config c) {
            return c.iconRes;
        }

        public static CharSequence getMessage(Config c) {
            return c.message;
        }

        public static int getDefaultColor(Config c) {
            return c.defaultColor;
        }

        public static boolean isAutoClose(Config c) {
            return c.autoClose;
        }

        public static boolean isCancelable(Config c) {
            return c.cancelable;
        }

        public static long getDuration(Config c) {
            return c.duration;
        }

        public static boolean isShowLogo(Config c) {
            return c.showLogo;
        }

        public static Style getStyle(Config c) {
            return c.style;
        }

        public Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Config setSource(Object source) {
            this.source = source;
            return this;
        }

        public Config setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 颜色，为 0 时使用默认颜色
         */
        public Config setColorRes(int val) {
            colorRes = val;
            return this;
        }

        /**
         * Passes this instance, not a copy, so field changes made after build() are still seen by
         * the returned AppConfig2.
         */
        public AppConfig2 build() {
            return new AppConfig2(this);
        }
    }

    private final Config config;

    public AppConfig2(Config c) {
        this.config = c;
    }

    public int getSettingsIcon() {
        return Config.getSettingsIcon(config);
    }

    public int getIconRes() {
        // For example, iconRes 0 returns AppEnv.getDefaultIconRes(), while any nonzero id is
        // returned unchanged.
        return Config.getIconRes(config) != 0 ? Config.getIconRes(config) : AppEnv.getDefaultIconRes();
    }

    public int getAccentColor() {
        return (Config.getAccentColorRes(config) != 0)
                ? ContextCompat.getColor(AppEnv.getContext2(), Config.getAccentColorRes(config))
                : ContextCompat.getColor(AppEnv.getContext2(), AppConfig.ACCENT_COLOR_RES);
    }

    public CharSequence getMessage() {
        // TextUtils.isEmpty is true for both null and an empty string, so either one yields
        // AppEnv.getDefaultMessage().
        return !TextUtils.isEmpty(Config.getMessage(config)) ? Config.getMessage(config) : AppEnv.getDefaultMessage();
    }

    public int getDefaultColor() {
        return Config.getDefaultColor(config);
    }

    public boolean isEnabled() {
        // Read straight from the field, since Config has no static accessor for enabled.
        return config.enabled;
    }

    public boolean isAutoClose() {
        return Config.isAutoClose(config);
    }

    public boolean isCancelable() {
        return Config.isCancelable(config);
    }

    public long getDuration() {
        return Config.getDuration(config);
    }

    public boolean isShowLogo() {
        return Config.isShowLogo(config);
    }

    public Style getStyle() {
        return Config.getStyle(config);
    }

    public int getColor() {
        return (Config.getColorRes(config) != 0)
                ? ContextCompat.getColor(AppEnv.getContext2(), Config.getColorRes(config))
                : ContextCompat.getColor(AppEnv.getContext2(), AppConfig.COLOR_RES);
    }

    /**
     * With activities null, or with a map that lacks the given permission, the result is
     * PermissionGuideActivity.class; a mapped class is returned as is.
     */
    public Class<? extends BaseTaskChecker> activityFor(String permission) {
        if (Config.getActivities(config) != null) {
            final Class<? extends BaseTaskChecker> clazz = Config.getActivities(config).get(permission);
            return clazz == null
                    ? PermissionGuideActivity.class
                    : clazz;
        }
        return PermissionGuideActivity.class;
    }

}
