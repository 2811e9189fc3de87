package app.stats;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

public final class StatsInitializer implements app.attribution.lifecycle.PrivacyAwareLifecycle {
    @Override
    public Function1<app.attribution.lifecycle.ServiceRegistry, Unit> provideServiceRegistrant() {
        return StatsInitializer$1.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, app.attribution.lifecycle.Naturalness config, boolean whatever) {
        app.attribution.lifecycle.PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, config, whatever);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean whatever, boolean whatever1) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean whatever, boolean whatever1) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean whatever) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean whatever) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }
}
