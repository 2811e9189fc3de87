/*
 * Lifecycle hooks that react to the privacy agreement. Most hooks only reject a null Application.
 * The setup work runs only in onPrivacyAgreementAgreed: first the app initialiser, then the verify
 * helper's own init, then a pre-login check whose Boolean result goes to PrivacyAgreedNoOp and is
 * dropped. provideServiceRegistrant gives the registry the function that registers the pay
 * service.
 */
package app.resources2;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.login.verify.ui.AppInitializer;
import app.login.verify.ui.JVerifyHelper;
import app.crash.util.StringDecoder;

public final class PrivacyCallbacks implements app.attribution.lifecycle.PrivacyAwareLifecycle {
    @Override // app.attribution.lifecycle.PrivacyAwareLifecycle
    public void onAttributionComplete(Application application, app.attribution.lifecycle.Naturalness naturalness, boolean flag) {
        // Passes this object as the receiver to the interface's default implementation instead of
        // adding any behaviour of its own.
        app.attribution.lifecycle.PrivacyAwareLifecycle.PrivacyAwareLifecycleDefaults.onAttributionComplete(this, application, naturalness, flag);
    }

    @Override // app.attribution.lifecycle.PrivacyAwareLifecycle
    public void onBaseContextAttached(Application application, boolean flag, boolean otherFlag) {
        // The only effect of this hook is this check, which throws if the Application is null.
        // onCreate and the disagreed hook below behave the same way.
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override // app.attribution.lifecycle.PrivacyAwareLifecycle
    public void onCreate(Application application, boolean flag, boolean otherFlag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override // app.attribution.lifecycle.PrivacyAwareLifecycle
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        AppInitializer.INSTANCE.init(application);
        JVerifyHelper.INSTANCE.initJVerify();
        JVerifyHelper.INSTANCE.preLoginCheck(application, PrivacyAgreedNoOp.INSTANCE);
    }

    @Override // app.attribution.lifecycle.PrivacyAwareLifecycle
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
    }

    @Override // app.attribution.lifecycle.PrivacyAwareLifecycle
    public Function1<app.attribution.lifecycle.ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }
}
