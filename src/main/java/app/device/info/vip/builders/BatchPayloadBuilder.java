/*
 * Captures a timestamp, app id, session id, token and two ints at construction, then writes them
 * into whatever JSONObject the lambda is invoked on, followed by an app-info value from
 * DeviceInfo. invoke casts the receiver and delegates to fill, which changes it in place, so one
 * instance can fill several objects.
 */
package app.device.info.vip.builders;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;
import trade.battery.matrices.paidguide.data.DeviceInfo;

public final class BatchPayloadBuilder extends Lambda implements Function1 {
    public final long val$ts;
    public final String val$appId;
    public final String val$sessionId;
    public final String val$token;
    public final int val$type;
    public final int val$flag;

    public BatchPayloadBuilder(long ts, String appId, String sessionId, String token, int type, int flag) {
        super(1);
        val$ts = ts;
        val$appId = appId;
        val$sessionId = sessionId;
        val$token = token;
        val$type = type;
        val$flag = flag;
    }

    @Override
    public Object invoke(Object receiver) {
        fill((JSONObject) receiver);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject object) {
        try {
            Intrinsics.checkNotNullParameter(object, StringDecoder.decode(""));
            object.put(StringDecoder.decode(""), val$ts);
            object.put(StringDecoder.decode(""), val$appId);
            object.put(StringDecoder.decode(""), val$sessionId);
            object.put(StringDecoder.decode(""), val$token);
            object.put(StringDecoder.decode(""), val$type);
            object.put(StringDecoder.decode(""), val$flag);
            // buildAppInfo runs on every fill, so each payload gets a value built at that moment
            // rather than one fixed when the builder was created.
            object.put(StringDecoder.decode(""), DeviceInfo.buildAppInfo());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable goes up unchanged;
        // callers write throw rethrow$(...) only so the compiler sees the catch block end.
        throw (T) thrown;
    }
}
