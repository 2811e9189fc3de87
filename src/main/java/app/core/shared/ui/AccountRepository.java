/*
 * Plugs into the PrivacyAwareLifecycle callbacks so that BaseTaskChecker.INSTANCE gets registered
 * as the Navigator service. provideServiceRegistrant hands back the NavigatorRegistrant singleton.
 * That singleton is a Kotlin Function1 whose invoke casts its argument to ServiceRegistry and
 * calls register. register puts the navigator into the services map of ServiceRegistry.INSTANCE
 * while holding the lock taken from the passed registry. The remaining callbacks only null-check
 * their application, except onAttributionComplete, which uses the interface defaults.
 */
package app.core.shared.ui;

import android.app.Application;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import app.bridge.services.Navigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.locks.Lock;

public final class AccountRepository implements PrivacyAwareLifecycle {
    public AccountRepository() {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The same singleton comes back on every call; it holds no state, so every caller can
        // share it.
        return NavigatorRegistrant.INSTANCE;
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
        // Passes this as the receiver to the defaults holder, so behaviour follows whatever that
        // holder implements.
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

    public static final class NavigatorRegistrant extends Lambda implements Function1 {
        public static final NavigatorRegistrant INSTANCE = new NavigatorRegistrant();

        public NavigatorRegistrant() {
            // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument, the
            // ServiceRegistry.
            super(1);
        }

        public final void register(ServiceRegistry registry) {
    Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
    BaseTaskChecker taskSource = BaseTaskChecker.INSTANCE;
    // Registration is skipped when the singleton reference is null, and the lock is then never
    // taken.
    if (taskSource != null) {
    // Registers the navigator implementation while holding the registry lock.
    Lock lock = registry.getLock();
    // The lock is taken before the try block, so the finally block unlocks only a lock that is
    // held, even when put throws.
    lock.lock();
    try {
    ServiceRegistry.INSTANCE.getServices().put(Navigator.class, taskSource);
    } finally {
    lock.unlock();
    }
    }
    }

        @Override
    public Object invoke(Object p1) {
    // A non-ServiceRegistry argument fails this cast with ClassCastException; a null passes the
    // cast but then fails the check at the start of register.
    register((ServiceRegistry) p1);
    return Unit.INSTANCE;
    }
    }
}
