/*
 * Receives app startup and privacy-agreement callbacks as a PrivacyAwareLifecycle. Apart from
 * optional logging, its only work is to hand back the function that registers services. Every log
 * call is guarded by LogSwitch, whose flag is a false constant, so none of them run. Attribution
 * completion is forwarded to the interface's default helper. provideServiceRegistrant returns
 * ServiceRegistrant.INSTANCE, which puts AppConfig into a ServiceRegistry as the Reporter when it
 * is invoked.
 */
package app.startup3;

import android.app.Application;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.attribution.lifecycle.Naturalness;
import app.attribution.lifecycle.PrivacyAwareLifecycle;
import app.attribution.lifecycle.ServiceRegistry;
import app.crash.util.StringDecoder;

public final class AppLifecycleHandler implements PrivacyAwareLifecycle {
    /**
     * Tag shared by every log line in this handler.
     */
    public final String TAG = StringDecoder.decode("");

    @Override
    public void onAttributionComplete(Application application, Naturalness attribution, boolean z) {
        // Passes this handler as the receiver so the shared default behaviour runs for this
        // instance.
        PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, attribution, z);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        // While the switch is false, the string concatenation below is never evaluated, so these
        // callbacks do no work beyond the null check.
        if (LogSwitch.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecoder.decode("") + application + StringDecoder.decode("") + z + StringDecoder.decode("") + z2 + '.');
        }
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        if (LogSwitch.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecoder.decode("") + application + StringDecoder.decode("") + z + StringDecoder.decode("") + z2 + '.');
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean immediate) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        if (LogSwitch.INSTANCE.isEnabled()) {
            // Only the immediate flag is recorded; nothing else here reacts to the agreement.
            Log.i(this.TAG, StringDecoder.decode("") + application + StringDecoder.decode("") + immediate + '.');
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        if (LogSwitch.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecoder.decode("") + application + StringDecoder.decode("") + z + '.');
        }
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        if (LogSwitch.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecoder.decode(""));
        }
        // Returns the same singleton on every call rather than building a new function.
        return ServiceRegistrant.INSTANCE;
    }
}
