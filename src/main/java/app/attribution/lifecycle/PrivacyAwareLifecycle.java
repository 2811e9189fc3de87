/*
 * Static helpers that give PrivacyAwareLifecycle implementations the default behavior of
 * ApplicationLifecycle: each checks its arguments for null, then forwards to
 * ApplicationLifecycleDefaults. The attribution-complete hook therefore does nothing beyond those
 * checks, and the registrant is the shared no-op function.
 */
package app.attribution.lifecycle;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * This interface extends {@link ApplicationLifecycle}; its nested class forwards
 * the default implementations to {@link ApplicationLifecycle.ApplicationLifecycleDefaults}.
 */
public interface PrivacyAwareLifecycle extends ApplicationLifecycle {

    final class PrivacyAwareLifecycleDefaults {

        /**
         * The boolean named attribution is forwarded in the old-attribution position; only the
         * Naturalness argument, not this boolean, is null-checked.
         */
        public static void onAttributionComplete(PrivacyAwareLifecycle $this, Application application, Naturalness attributionNow, boolean attribution) {
            Intrinsics.checkParameterIsNotNull($this, "this");
            Intrinsics.checkParameterIsNotNull(application, "application");
            Intrinsics.checkParameterIsNotNull(attributionNow, "attribution");
            ApplicationLifecycle.ApplicationLifecycleDefaults.onAttributionComplete(
                    $this,
                    application,
                    attributionNow,
                    attribution
            );
        }

        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(
                PrivacyAwareLifecycle $this) {
            Intrinsics.checkParameterIsNotNull($this, "this");
            // Every call returns the same shared function instance.
            return
                    ApplicationLifecycle.ApplicationLifecycleDefaults.
                            provideServiceRegistrant($this);
        }
    }
}
