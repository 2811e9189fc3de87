package app.resources2;

import ConfigSource.ActivityResult;
import ConfigSource.runtime.functions.Function1;
import ConfigSource.runtime.internal.LambdaBase;

public final class PrivacyAgreedNoOp extends LambdaBase implements Function1 {
    public static final PrivacyAgreedNoOp INSTANCE = new PrivacyAgreedNoOp();

    public PrivacyAgreedNoOp() {
        super(1);
    }

    @Override // ConfigSource.runtime.functions.Function1
    public Object invoke(Object value) {
        java.lang.Boolean agreed = (Boolean) value;
        onAgreed(agreed.booleanValue());
        return ActivityResult.instance;
    }

    public final void onAgreed(boolean allAgreed) {
    }
}
