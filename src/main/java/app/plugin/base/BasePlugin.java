/*
 * Abstract base for plugins: subclasses supply a name, version and cache store, while the base
 * builds shared image and cache objects on first use and gives default answers for handling,
 * update, notification and display hooks. getLoaderCache and getFactory check the field, lock on
 * the instance and check again, falling back to a default when creation fails. Most hooks return
 * false, null or fixed intervals, so a subclass overrides only what it changes.
 */
package app.plugin.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import app.notify.Notifier;
import app.notify.ImageManager;
import app.notify.DialogController;
import app.notify.NotificationFactory;
import app.notify.image.BaseNotifier;
import app.plugin.info.PluginInfo;
import app.cache.download.CacheStore;
import app.image.cache2.CachedImageLoader;
import app.crash.util.StringDecoder;

public abstract class BasePlugin {
    public ImageManager loaderCache;
    public CacheStore factory;

    /**
     * Called by getFactory on first access; returning null makes getFactory load a default
     * implementation by class name.
     */
    public abstract CacheStore createFactory();

    public abstract String getName();

    public abstract int getVersion();

    /**
     * The second check inside the lock keeps two threads racing on first access from both building
     * a loader.
     */
    public ImageManager getLoaderCache() {
        if (loaderCache == null) {
            synchronized (this) {
                if (loaderCache == null) {
                    // Looks up a static provider method by reflection; falls back to the built-in loader.
                    try {
                        Class<?> clazz = Class.forName(StringDecoder.decode(""));
                        Method method = clazz.getDeclaredMethod(StringDecoder.decode(""));
                        // Invoking with a null target requires a static method; any failure,
                        // including a wrong return type, lands in the fallback.
                        loaderCache = (ImageManager) method.invoke(null);
                    } catch (Exception e) {
                        loaderCache = new CachedImageLoader();
                    }
                }
            }
        }
        return loaderCache;
    }

    /**
     * Stays null when both createFactory and the default lookup return null, so a later call tries
     * again.
     */
    public CacheStore getFactory() {
        if (factory == null) {
            synchronized (this) {
                if (factory == null) {
                    factory = createFactory();
                    // Subclass gave none: instantiate the default implementation by class name.
                    if (factory == null) {
                        factory = instantiate(StringDecoder.decode(""));
                    }
                }
            }
        }
        return factory;
    }

    /**
     * Opens the no-argument constructor even if private and creates an instance; a missing class
     * or constructor returns null. The cast is unchecked, so a wrong type surfaces only where the
     * caller uses the result.
     */
    public <T> T instantiate(String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (T) constructor.newInstance();
        } catch (Exception ignored) {
            return null;
        }
    }

    public boolean canHandle(Context context, String url) {
        return false;
    }

    public boolean isEnabled(Context context) {
        return true;
    }

    public boolean isDeprecated() {
        return false;
    }

    public boolean isHidden(Context context) {
        return false;
    }

    public boolean needsUpdate(Context context, PluginInfo info) {
        return false;
    }

    /**
     * 48 hours in milliseconds, 172,800,000.
     */
    public long getUpdateInterval() {
        return TimeUnit.HOURS.toMillis(48);
    }

    public boolean shouldInstall(Context context, PluginInfo info) {
        return false;
    }

    public boolean shouldRemove(Context context, PluginInfo info) {
        return false;
    }

    public Drawable getIcon(Context context) {
        return null;
    }

    public boolean canNotify(Context context, BaseNotifier notifier) {
        return true;
    }

    /**
     * 15 minutes, 900,000 ms.
     */
    public long getRetryDelay() {
        return TimeUnit.MINUTES.toMillis(15);
    }

    public long getRefreshInterval() {
        return TimeUnit.HOURS.toMillis(1);
    }

    public Notifier getNotifier() {
        return null;
    }

    public NotificationFactory getNotificationFactory(BaseNotifier notifier) {
        return null;
    }

    public DialogController createDialog(Context context, PluginInfo info) {
        return null;
    }

    public DialogController createActivityDialog(Activity activity, PluginInfo info) {
        return null;
    }

    public int getPriority() {
        return 4;
    }
}
