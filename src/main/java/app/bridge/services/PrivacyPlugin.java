/*
 * Implements the privacy-aware lifecycle callbacks with no logic of its own. The
 * attribution-complete callback and the service-registrant provider are handed to the interface
 * defaults. Each remaining callback only checks that the Application argument is non-null.
 */
package app.bridge.services;

import android.app.Application;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPlugin implements PrivacyAwareLifecycle {

    @Override
    public void onAttributionComplete(Application app, Naturalness type, boolean isNatural) {
        // Delegates with this instance as receiver, so all behavior comes from
        // PrivacyAwareLifecycleDefaults.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, app, type, isNatural);
    }

    @Override
    public void onBaseContextAttached(Application app, boolean isNatural, boolean isMainProcess) {
        // Throws when app is null even though nothing else happens here; both boolean flags are
        // ignored.
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public void onCreate(Application app, boolean isNatural, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean isNatural) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean isNatural) {
        Intrinsics.checkNotNullParameter(app, StringDecoder.decode(""));
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the defaults' registrant unchanged; this class adds no registrations itself.
        return PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.provideServiceRegistrant(this);
    }
}
