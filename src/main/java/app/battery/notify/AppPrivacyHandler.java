/*
 * Runs this module's startup work through the app's privacy-aware lifecycle. On creation it
 * initializes the account repository and installs ClickWatcher, which reports notification clicks
 * when activities open. Through provideServiceRegistrant it puts StartupInitializer into the
 * shared service registry. Most other callbacks only check that the application is non-null and do
 * nothing else.
 */
package app.battery.notify;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppPrivacyHandler implements PrivacyAwareLifecycle {
    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isOilPainting) {
        // Delegates to the interface's default behaviour, because this module adds nothing of its
        // own once attribution completes.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isOilPainting);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean inMainProcess, boolean firstAfterInstall) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(Application application, boolean inMainProcess, boolean firstAfterInstall) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The repository is initialized before the watcher is registered, so it is ready before
        // any activity created afterwards reports a click.
        app.sdk.core.monitoring.startup.AccountRepository.INSTANCE.initialize(application);
        // Covers only activities created after this call, in every process where onCreate runs.
        application.registerActivityLifecycleCallbacks(new ClickWatcher());
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean oilPainting) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean oilPainting) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The registry invokes this shared singleton, which stores StartupInitializer under
        // ContextInitializer.class.
        return ServiceRegistrant.INSTANCE;
    }

    /** Sends the notification's click event when the screen its button opens is created. */
    static final class ClickWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The bundle is null only on a fresh creation, so a screen rebuilt after rotation or
            // process restore does not report the same click twice.
            if (savedInstanceState == null) {
                BatteryNotificationHelper.clickOpened(activity.getIntent());
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {}

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
