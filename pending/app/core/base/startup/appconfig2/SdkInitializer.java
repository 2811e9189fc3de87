/*
 * Startup step that hands the Application to SdkBootstrap.start when init is called, with one
 * shared INSTANCE exposed for callers.
 */
package app.core.base.startup.appconfig2;

import android.app.Application;

import androidx.annotation.NonNull;

import app.ui.helpers.AppInitializer;
import sdk.bootstrap.core.init.SdkBootstrap;

public final class SdkInitializer extends AppInitializer {

    public static final SdkInitializer INSTANCE = new SdkInitializer();


    @Override
    public void init(@NonNull Application application) {
        SdkBootstrap.start(application);
    }

}
