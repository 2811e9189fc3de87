package app.resources;

import android.app.Application;

import runtime.PayOutcome;
import runtime.support.functions.Function1;
import runtime.support.internal.Preconditions;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;

public final class BaseTaskChecker implements PrivacyAwareLifecycle {
    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isTaskRoot) {
        // Delegates to the interface's default implementation.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isTaskRoot);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isTaskRoot, boolean isColdStart) {
        Preconditions.check(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean isTaskRoot, boolean isColdStart) {
        Preconditions.check(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isTaskRoot) {
        Preconditions.check(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isTaskRoot) {
        Preconditions.check(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, PayOutcome> provideServiceRegistrant() {
        return BaseTaskChecker$1.INSTANCE;
    }
}
