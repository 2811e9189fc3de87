package com.quavetia.qksjercts;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tencent.tinker.entry.ApplicationLike;

import trade.battery.matrices.app.App;

import entry.marker.ApplicationEntryMarker;

/**
 * Forwards every overridden lifecycle and lookup call to an App instance, so this object's own
 * ApplicationLike implementations are bypassed for these methods.
 */
@ApplicationEntryMarker
final
public class TinkerApplicationLikeImpl extends ApplicationLike {

    public final ApplicationLike delegate;

    public TinkerApplicationLikeImpl(
            Application application,
            int tinkerFlags,
            boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime,
            long applicationStartMillisTime,
            Intent tinkerResultIntent) {

        // The base is still built with the same arguments, so any method not overridden here works
        // on state matching App's.
        super(application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent);

        // App receives exactly the arguments given here, so both objects report the same
        // application, start times and result intent.
        delegate = new App(
                application,
                tinkerFlags,
                tinkerLoadVerifyFlag,
                applicationStartElapsedTime,
                applicationStartMillisTime,
                tinkerResultIntent);
    }

    /**
     * Returns App's values, not this instance's. Keep them in step if the base-class state is ever
     * read directly.
     */
    @Override
    public Application getApplication() {
        return delegate.getApplication();
    }

    @Override
    public long getApplicationStartElapsedTime() {
        return delegate.getApplicationStartElapsedTime();
    }

    @Override
    public long getApplicationStartMillisTime() {
        return delegate.getApplicationStartMillisTime();
    }

    @Override
    public AssetManager getAssets(AssetManager assetManager) {
        return delegate.getAssets(assetManager);
    }

    @Override
    public Context getBaseContext(Context context) {
        return delegate.getBaseContext(context);
    }

    @Override
    public ClassLoader getClassLoader(ClassLoader classLoader) {
        return delegate.getClassLoader(classLoader);
    }

    @Override
    public Resources getResources(Resources resources) {
        return delegate.getResources(resources);
    }

    @Override
    public Object getSystemService(String name, Object system) {
        return delegate.getSystemService(name, system);
    }

    @Override
    public int mzNightModeUseOf() {
        return delegate.mzNightModeUseOf();
    }

    /**
     * No super call: the base hook runs only for App, not for this object.
     */
    @Override
    public void onBaseContextAttached(Context base) {
        delegate.onBaseContextAttached(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        delegate.onCreate();
    }

    @Override
    public void onLowMemory() {
        delegate.onLowMemory();
    }

    @Override
    public void onTerminate() {
        delegate.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        delegate.onTrimMemory(level);
    }

}
