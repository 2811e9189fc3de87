/*
 * Hooks into the PrivacyAwareLifecycle callbacks. Attaching the base context installs a
 * DefaultLogger as Logger's printer, and agreeing to the privacy agreement runs
 * AppInitializer.init on the application. onCreate and the disagreement callback do nothing, while
 * attribution completion and service registration defer to the interface defaults.
 */
package app.ui2;

import android.app.Application;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.ui.base.host.AppInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.anim.Logger;
import app.core.logging.DefaultLogger;

public final class AppStartupHook implements PrivacyAwareLifecycle {

    @Override
    public void onAttributionComplete(Application app, Naturalness naturalness, boolean isFirstLaunch) {
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, app, naturalness, isFirstLaunch);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isLowMemory, boolean isUnmetered) {
        Logger.printer = new DefaultLogger();
    }

    @Override
    public void onCreate(Application app, boolean isDebug, boolean isEmulator) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean hasPermission) {
        // Initialization waits for agreement, so when the user disagrees during onCreate nothing
        // is initialized here.
        AppInitializer.INSTANCE.init(app);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean hasPermission) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.provideServiceRegistrant(this);
    }
}
