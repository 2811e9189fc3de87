/*
 * Provides a one-argument Kotlin function object. When invoked with a ServiceRegistry, it stores
 * AppConfig.INSTANCE in the shared services map under Reporter.class. AppLifecycleHandler hands
 * out INSTANCE as its service registrant, so the registration happens whenever that function is
 * called.
 */
package app.startup3;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.Reporter;
import app.crash.util.StringDecoder;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Arity 1 matches Function1's single parameter.
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Casts the untyped argument, so anything other than a ServiceRegistry throws
        // ClassCastException. Returning Unit satisfies Function1's result type.
        register((ServiceRegistry) obj);
        return Unit.INSTANCE;
    }

    // Registers AppConfig as the Reporter service while holding the registry lock.
    public final void register(ServiceRegistry serviceRegistry) {
        Intrinsics.checkNotNullParameter(serviceRegistry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        AppConfig appConfig = AppConfig.INSTANCE;
        Object obj = appConfig;
        if (obj != null) {
            // The lock comes from the registry passed in, and the finally block releases it even
            // if the put throws.
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                // As a Map put, a second registration replaces whatever was stored under
                // Reporter.class.
                ServiceRegistry.INSTANCE.getServices().put(Reporter.class, obj);
            } finally {
                lock.unlock();
            }
        }
    }
}
