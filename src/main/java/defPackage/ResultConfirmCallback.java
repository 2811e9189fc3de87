/*
 * Zero-argument callback that sets the captured ResultActivity's result to the OK code from
 * ResultCodes.getResultOk and then finishes the activity.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.kit.feature.result.ResultCodes;

public final class ResultConfirmCallback extends Lambda implements Function0 {
    public final ResultActivity activity;

    public ResultConfirmCallback(ResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        onConfirm();
        return Unit.INSTANCE;
    }

    public final void onConfirm() {
        // The result is set before finish so that it is already in place when the activity closes.
        activity.setResult(ResultCodes.getResultOk());
        activity.finish();
    }
}
