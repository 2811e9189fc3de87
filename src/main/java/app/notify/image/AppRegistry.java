package app.notify.image;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import app.cache.download.CacheStore;

import app.notify.NotificationFactory;
import app.notify.Notifier;

/**
 * Holds the host's settings for the image notifications. The default config shows every
 * notification with the built-in items, no small icon of its own (0) and no notifier.
 */
public final class AppRegistry {
    public static final AppRegistry INSTANCE = new AppRegistry();

    public Config config = new Config();

    /** The plugin whose prompts, icon, image loader and notifier the plugin dialogs use. */
    public app.plugin.base.BasePlugin provider;

    public app.plugin.base.BasePlugin getProvider() {
        return provider;
    }
    /** The host's resource store; none until the host sets one. */
    public final AtomicReference<CacheStore> store = new AtomicReference<>();

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public AtomicReference<CacheStore> getStore() {
        return store;
    }

    public void setConfig(Config config) {
        this.config = config != null ? config : new Config();
    }

    public static class Config {
        public int getSmallIcon() {
            return 0;
        }

        public boolean shouldShow(Context context, ImageNotifier.NotificationArgs args) {
            return true;
        }

        public NotificationFactory createFactory(ImageNotifier.NotificationArgs args) {
            return null;
        }

        public Notifier getNotifier() {
            return null;
        }
    }
}
