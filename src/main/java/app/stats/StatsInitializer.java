/*
 * Hooks into the app's lifecycle callbacks. Its one effect is to register EventSender as the
 * Launcher2 service. provideServiceRegistrant returns the EventSenderRegistrant singleton. When
 * that function is called with a registry, it takes that registry's lock and puts EventSender into
 * ServiceRegistry.INSTANCE's services map. onAttributionComplete passes its call to the interface
 * defaults. The remaining callbacks only check that the application is non-null.
 */
package app.stats;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.crash.util.StringDecoder;
import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.Launcher2;
import java.util.concurrent.locks.Lock;

public final class StatsInitializer implements app.attribution.lifecycle.PrivacyAwareLifecycle {
    @Override
    public Function1<app.attribution.lifecycle.ServiceRegistry, Unit> provideServiceRegistrant() {
        return EventSenderRegistrant.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, app.attribution.lifecycle.Naturalness config, boolean whatever) {
        // Passes the call to the interface's default behaviour, with this instance as the
        // receiver.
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

    /**
     * Kotlin function object of arity 1, as set by super(1).
     */
    public static final class EventSenderRegistrant extends Lambda implements Function1 {
        public static final EventSenderRegistrant INSTANCE = new EventSenderRegistrant();

        public EventSenderRegistrant() {
            super(1);
        }

        @Override
        public Object invoke(Object serviceRegistry) {
            // Erased entry point: it casts the argument to ServiceRegistry and returns Unit, as a
            // Kotlin Unit-returning function must.
            invoke((ServiceRegistry) serviceRegistry);
            return Unit.INSTANCE;
        }

        public final void invoke(ServiceRegistry registry) {
            Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
            if (EventSender.INSTANCE != null) {
                // The lock comes from the registry passed in, while the map written is the one on
                // ServiceRegistry.INSTANCE; the finally block releases the lock even if put
                // throws.
                Lock lock = registry.getLock();
                lock.lock();
                try {
                    // Registers the event sender as the Launcher2 implementation while holding the registry lock.
                    ServiceRegistry.INSTANCE.getServices().put(Launcher2.class, EventSender.INSTANCE);
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
