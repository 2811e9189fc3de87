package app.core.shared.ui;

import java.util.concurrent.locks.Lock;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.Navigator;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountRepository$1 extends Lambda implements Function1 {
    public static final AccountRepository$1 INSTANCE = new AccountRepository$1();

    public AccountRepository$1() {
        super(1);
    }

    public final void register(ServiceRegistry registry) {
Intrinsics.checkNotNullParameter(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
BaseTaskChecker taskSource = BaseTaskChecker.INSTANCE;
if (taskSource != null) {
// Registers the navigator implementation while holding the registry lock.
Lock lock = registry.getLock();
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
register((ServiceRegistry) p1);
return Unit.INSTANCE;
}
}
