package app.resources;

import java.util.concurrent.locks.Lock;

import runtime.PayOutcome;
import runtime.support.functions.Function1;
import runtime.support.internal.LambdaBase;
import runtime.support.internal.Preconditions;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.ScreenFactory;
import app.crash.util.StringDecoder;

public final class BaseTaskChecker$1 extends LambdaBase implements Function1 {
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
        return PayOutcome.INSTANCE;
    }

    // Puts the screen factory into the shared service map while holding the registry's lock.
    public final void registerServices(ServiceRegistry serviceRegistry) {
        Preconditions.check(serviceRegistry, StringDecoder.decode(""));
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
