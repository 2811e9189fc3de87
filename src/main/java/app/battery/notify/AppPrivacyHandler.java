package app.battery.notify;

import android.app.Application;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppPrivacyHandler implements PrivacyAwareLifecycle {
    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isOilPainting) {
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isOilPainting);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean inMainProcess, boolean firstAfterInstall) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(Application application, boolean inMainProcess, boolean firstAfterInstall) {
        Intrinsics.checkNotNullParameter(application, "application");
        app.sdk.core.monitoring.startup.AccountRepository.INSTANCE.initialize(application);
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
        return ServiceRegistrant.INSTANCE;
    }
}
