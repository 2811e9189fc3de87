/*
 * A lifecycle hook whose only real work is registering a service. The base-context, create and
 * privacy-agreement callbacks do nothing. Attribution completion goes to the interface defaults.
 * provideServiceRegistrant returns a function that, when invoked with a registry, stores
 * AppLauncher.INSTANCE under the Launcher key while holding that registry's lock.
 */
package app.ui.page;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.concurrent.locks.Lock;

import app.bridge.services.Launcher;
import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LifecycleListener implements PrivacyAwareLifecycle {
    public LifecycleListener() {
    }

    @Override
    public void onBaseContextAttached(@NonNull Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onCreate(@NonNull Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(@NonNull Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NonNull Application application, boolean isMainProcess) {
    }

    @Override
    public void onAttributionComplete(@NonNull Application application, @NonNull Naturalness naturalness, boolean isMainProcess) {
        // Unlike the empty callbacks above, this one calls the interface's default implementation
        // explicitly, passing itself as the instance.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, isMainProcess);
    }

    // Registers AppLauncher as the Launcher service.
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return new Function1<ServiceRegistry, Unit>() {
            public final void shared(final ServiceRegistry shared) {
                final AppLauncher value = AppLauncher.INSTANCE;
                if (null == value) {
                    return;
                }
                // The lock is taken from the registry passed in, but the write goes to the map
                // from ServiceRegistry.INSTANCE. The finally block releases the lock even if put
                // throws.
                Lock lock = shared.getLock();
                lock.lock();
                try {
                    ServiceRegistry.INSTANCE.getServices().put(Launcher.class, value);
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public Unit invoke(ServiceRegistry keyedValue) {
                // Function1 must return a value, so invoke does its work in shared and then
                // returns Unit.INSTANCE.
                shared(keyedValue);
                return Unit.INSTANCE;
            }
        };
    }
}
