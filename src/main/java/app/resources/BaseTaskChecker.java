/*
 * A lifecycle participant whose only real work is registering the shared AppInfoProvider as the
 * ScreenFactory service. The startup hooks only reject a null application, and attribution
 * completion is left to the interface defaults. provideServiceRegistrant returns a one-argument
 * function. When that function is invoked with a ServiceRegistry, it stores the provider under the
 * ScreenFactory key while holding the registry's lock.
 */
package app.resources;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import app.bridge.services.ScreenFactory;
import java.util.concurrent.locks.Lock;

public final class BaseTaskChecker implements PrivacyAwareLifecycle {
    @Override
    public void onAttributionComplete(Application application, Naturalness naturalness, boolean isTaskRoot) {
        // Delegates to the interface's default implementation.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isTaskRoot);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isTaskRoot, boolean isColdStart) {
        // Each startup hook fails fast on a null application and otherwise does nothing.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application application, boolean isTaskRoot, boolean isColdStart) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isTaskRoot) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isTaskRoot) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Nothing is registered here. Registration happens only when the caller invokes the
        // returned function with a registry.
        return ScreenFactoryRegistrant.INSTANCE;
    }

    /**
     * A Kotlin lambda of arity one, kept as a single shared instance so that every call to
     * provideServiceRegistrant returns the same function object.
     */
    public static final class ScreenFactoryRegistrant extends Lambda implements Function1 {
        public static final ScreenFactoryRegistrant INSTANCE;

        static {
            ScreenFactoryRegistrant screenFactoryRegistrant = new ScreenFactoryRegistrant();
            INSTANCE = screenFactoryRegistrant;
        }

        public ScreenFactoryRegistrant() {
            super(1);
        }

        @Override
        public Object invoke(Object registry) {
            // This cast is unchecked, so an argument that is not a ServiceRegistry throws
            // ClassCastException.
            registerServices((ServiceRegistry) registry);
            return Unit.INSTANCE;
        }

        // Puts the screen factory into the shared service map while holding the registry's lock.
        public final void registerServices(ServiceRegistry serviceRegistry) {
            Intrinsics.checkNotNullParameter(serviceRegistry, StringDecoder.decode(""));
            AppInfoProvider registerService = AppInfoProvider.INSTANCE;
            // When the provider instance is null, nothing is registered and the lock is never
            // taken.
            if (registerService != null) {
                Lock lock = serviceRegistry.getLock();
                // The put below runs under this lock, and the finally block releases it even if
                // put throws.
                lock.lock();
                try {
                    ServiceRegistry.INSTANCE.getServices().put(ScreenFactory.class, registerService);
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
