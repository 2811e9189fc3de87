/*
 * A one-argument Kotlin function that takes a Boolean, passes it to onAgreed (which does nothing),
 * and returns Unit. PrivacyCallbacks hands its INSTANCE to preLoginCheck as the callback.
 */
package app.resources2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyAgreedNoOp extends Lambda implements Function1 {
    public static final PrivacyAgreedNoOp INSTANCE = new PrivacyAgreedNoOp();

    public PrivacyAgreedNoOp() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        java.lang.Boolean agreed = (Boolean) value;
        onAgreed(agreed.booleanValue());
        return Unit.INSTANCE;
    }

    public final void onAgreed(boolean allAgreed) {
    }
}
