package app.resources;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.ScreenFactory;
import app.crash.util.StringDecoder;

public final class BaseTaskChecker$1 extends Lambda implements Function1 {
    public static final BaseTaskChecker$1 INSTANCE;

    static {
        BaseTaskChecker$1 baseTaskChecker$1 = new BaseTaskChecker$1();
        INSTANCE = baseTaskChecker$1;
    }

    public BaseTaskChecker$1() {
        super(1);
    }

    @Override
    public Object invoke(Object registry) {
        registerServices((ServiceRegistry) registry);
        return Unit.INSTANCE;
    }

    // Puts the screen factory into the shared service map while holding the registry's lock.
    public final void registerServices(ServiceRegistry serviceRegistry) {
        Intrinsics.checkNotNullParameter(serviceRegistry, StringDecoder.decode(""));
        AppInfoProvider registerService = AppInfoProvider.INSTANCE;
        if (registerService != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(ScreenFactory.class, registerService);
            } finally {
                lock.unlock();
            }
        }
    }
}
