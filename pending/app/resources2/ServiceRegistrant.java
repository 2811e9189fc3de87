package app.resources2;

import java.util.concurrent.locks.Lock;

import ConfigSource.ActivityResult;
import ConfigSource.runtime.functions.Function1;
import ConfigSource.runtime.internal.LambdaBase;
import ConfigSource.runtime.internal.Preconditions;
import app.service.TaskCheckerService;
import app.crash.util.StringDecoder;

public final class ServiceRegistrant extends LambdaBase implements Function1 {
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        super(1);
    }

    @Override // ConfigSource.runtime.functions.Function1
    public Object invoke(Object value) {
        app.attribution.lifecycle.ServiceRegistry registry = (app.attribution.lifecycle.ServiceRegistry) value;
        register(registry);
        return ActivityResult.instance;
    }

    public final void register(app.attribution.lifecycle.ServiceRegistry registry) {
        Preconditions.checkNotNull(registry, StringDecoder.decode("RhUcHRZWFyoBDQ=="));
        BaseTaskChecker taskChecker = BaseTaskChecker.instance;
        if (taskChecker == null) {
            return;
        }
        // Registers the task checker under its service class while holding the registry's lock.
        Lock lock = registry.getLock();
        lock.lock();
        try {
            app.attribution.lifecycle.ServiceRegistry.INSTANCE.getServices().put(TaskCheckerService.class, taskChecker);
        } finally {
            lock.unlock();
        }
    }
}
