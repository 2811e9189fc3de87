/*
 * Captures a timestamp, app id and session id and, when invoked on a JSONObject, writes those
 * three plus an app-info value built by DeviceInfo into it. It mirrors BatchPayloadBuilder without
 * the token and the two int fields.
 */
package app.device.info.vip.builders;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import trade.battery.matrices.paidguide.data.DeviceInfo;

public final class PaymentPayloadBuilder extends Lambda implements Function1 {
    public final long val$ts;
    public final String val$appId;
    public final String val$sessionId;

    public PaymentPayloadBuilder(long ts, String appId, String sessionId) {
        super(1);
        val$ts = ts;
        val$appId = appId;
        val$sessionId = sessionId;
    }

    @Override
    public Object invoke(Object receiver) {
        fill((JSONObject) receiver);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject object) {
        try {
            // Runs before any put, so a null receiver leaves nothing written and fails with the
            // decoded parameter name in its message.
            Intrinsics.checkNotNullParameter(object, StringDecoder.decode("CxU="));
            object.put(StringDecoder.decode("FggZERYGGDId"), val$ts);
            object.put(StringDecoder.decode("EQgTGgQGDC0I"), val$appId);
            // A null appId or sessionId makes org.json drop that key rather than store null.
            object.put(StringDecoder.decode("AxEEPQE="), val$sessionId);
            object.put(StringDecoder.decode("BxABHRELNz4ABA=="), DeviceInfo.buildAppInfo());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
