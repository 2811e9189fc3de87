/*
 * Hooks the junk-scan engine into the application's lifecycle callbacks. ScanController is started
 * with an AppCleanProvider for the application either in onCreate, when the call is for the main
 * process and naturalPrompt is set, or when the privacy agreement is accepted. The other callbacks
 * only null-check the application or pass to the interface defaults. provideServiceRegistrant
 * hands out ServiceRegistrant's shared instance for service registration.
 */
package app.ui.main.list;

import android.app.Application;

import app.attribution.lifecycle.Naturalness;
import app.clean.ScanController;
import app.clean.config.AppCleanProvider;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer implements PrivacyAwareLifecycle {
    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isFirstInstall) {
        // Keeps the interface's default behaviour, passing this instance along explicitly.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isFirstInstall);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean attached, boolean naturalPrompt) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean naturalPrompt) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // The junk-scan engine starts once the privacy agreement is kept.
        if (isMainProcess && naturalPrompt) {
            ScanController.Companion.initApp(application, new AppCleanProvider(application));
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean naturalPrompt) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // Unlike onCreate, this path checks neither the process nor naturalPrompt before starting
        // the engine.
        ScanController.Companion.initApp(application, new AppCleanProvider(application));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean naturalPrompt) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The same singleton is returned on every call.
        return ServiceRegistrant.INSTANCE;
    }
}
