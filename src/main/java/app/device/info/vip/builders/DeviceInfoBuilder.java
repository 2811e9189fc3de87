/*
 * Stateless lambda that adds one entry to a JSONObject receiver, taking its value from the
 * LocalizedStrings singleton at call time; the shared INSTANCE can be reused because nothing is
 * captured.
 */
package app.device.info.vip.builders;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;

public final class DeviceInfoBuilder extends Lambda implements Function1 {
    public static final DeviceInfoBuilder INSTANCE = new DeviceInfoBuilder();

    public DeviceInfoBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        fill((JSONObject) receiver);
        return Unit.INSTANCE;
    }

    public final void fill(JSONObject object) {
        try {
            Intrinsics.checkNotNullParameter(object, StringDecoder.decode("CxU="));
            // The value is read anew on each call, and if get() yields null, org.json's put
            // removes the key instead of storing null.
            object.put(StringDecoder.decode("AxEEPQE="), app.resources2.LocalizedStrings.INSTANCE.get());
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
