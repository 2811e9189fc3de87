package app.device.info.vip.builders;

import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;

public final class PayloadFiller extends Lambda implements Function1 {
    public final String val$appId;
    public final String val$sign;
    public final String val$sessionId;
    public final String val$currency;
    public final String val$goods;
    public final JSONObject val$data;
    public final Map<String, String> val$params;

    public PayloadFiller(String appId, String sign, String sessionId, String currency, String goods,
            JSONObject data, Map<String, String> params) {
        super(1);
        val$appId = appId;
        val$sign = sign;
        val$sessionId = sessionId;
        val$currency = currency;
        val$goods = goods;
        val$data = data;
        val$params = params;
    }

    @Override
    public Object invoke(Object receiver) {
        fill((JSONObject) receiver);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject object) {
        try {
            Intrinsics.checkNotNullParameter(object, StringDecoder.decode("CxU="));
            object.put(StringDecoder.decode(""), val$appId);
            object.put(StringDecoder.decode(""), val$sign);
            object.put(StringDecoder.decode(""), val$sessionId);
            object.put(StringDecoder.decode(""), val$currency);
            object.put(StringDecoder.decode(""), val$goods);
            object.put(StringDecoder.decode(""), val$data);
            object.put(StringDecoder.decode(""), new JSONObject(val$params));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
