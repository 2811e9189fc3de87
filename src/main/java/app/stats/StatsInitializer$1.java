package app.stats;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.Launcher2;
import app.crash.util.StringDecoder;

public final class StatsInitializer$1 extends Lambda implements Function1 {
    public static final StatsInitializer$1 INSTANCE = new StatsInitializer$1();

    public StatsInitializer$1() {
        super(1);
    }

    @Override
    public Object invoke(Object serviceRegistry) {
        invoke((ServiceRegistry) serviceRegistry);
        return Unit.INSTANCE;
    }

    public final void invoke(ServiceRegistry registry) {
        Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        if (EventSender.INSTANCE != null) {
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
