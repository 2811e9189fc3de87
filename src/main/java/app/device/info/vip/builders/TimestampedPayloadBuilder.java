/*
 * Captures an event id, page name, source and an extras object, and on invoke writes them into the
 * receiver JSONObject together with the current wall-clock time. Unlike the other builders it
 * takes no timestamp argument; the time is read inside fill.
 */
package app.device.info.vip.builders;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;

public final class TimestampedPayloadBuilder extends Lambda implements Function1 {
    public final String val$eventId;
    public final String val$pageName;
    public final String val$source;
    public final JSONObject val$extras;

    public TimestampedPayloadBuilder(String eventId, String pageName, String source, JSONObject extras) {
        super(1);
        val$eventId = eventId;
        val$pageName = pageName;
        val$source = source;
        val$extras = extras;
    }

    @Override
    public Object invoke(Object receiver) {
        fill((JSONObject) receiver);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject object) {
        try {
            Intrinsics.checkNotNullParameter(object, StringDecoder.decode("CxU="));
            object.put(StringDecoder.decode("EQgTGgQGDC0I"), val$eventId);
            // Read on each fill, so invoking the same instance twice yields two different
            // timestamps, each showing when that payload was filled rather than when the builder
            // was made.
            object.put(StringDecoder.decode("FggZERYGGDId"), System.currentTimeMillis());
            object.put(StringDecoder.decode("AxEEPQE="), val$pageName);
            object.put(StringDecoder.decode("FxIRBiwW"), val$source);
            // extras goes in as a nested JSON value; if it is null, the key is removed instead.
            object.put(StringDecoder.decode("AAAHETobFzkC"), val$extras);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
