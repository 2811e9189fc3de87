package app.core.shared.ui;

import android.app.Application;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountRepository implements PrivacyAwareLifecycle {
    public AccountRepository() {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AccountRepository$1.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean mainProcess, boolean debugVariant) {
Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
}

    @Override
    public void onCreate(Application application, boolean mainProcess, boolean debugVariant) {
Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
}

    @Override
    public void onAttributionComplete(Application application
            , Naturalness naturalness, boolean isOrganic) {
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isOrganic);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean mainProcess) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean mainProcess) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }
}
