/*
 * Holds the fields of one order request and, when invoked on a JSONObject, writes them into it:
 * timestamp, app and session ids, channel and order ids read from the captured VipOrder, trade
 * number, product id, currency, quantity, a fixed number and a remark. The order's getters are
 * called at fill time, so they see its state then, not at construction.
 */
package app.device.info.vip.builders;

import org.json.JSONObject;

import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import app.crash.util.StringDecoder;

public final class OrderPayloadBuilder extends Lambda implements Function1 {
    public final long val$ts;
    public final String val$appId;
    public final String val$sessionId;
    public final VipOrder val$order;
    public final String val$tradeNo;
    public final String val$productId;
    public final String val$currency;
    public final int val$quantity;
    public final String val$remark;

    public OrderPayloadBuilder(long ts, String appId, String sessionId, VipOrder order, String tradeNo,
            String productId, String currency, int quantity, String remark) {
        super(1);
        val$ts = ts;
        val$appId = appId;
        val$sessionId = sessionId;
        val$order = order;
        val$tradeNo = tradeNo;
        val$productId = productId;
        val$currency = currency;
        val$quantity = quantity;
        val$remark = remark;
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
            // A null order throws here after the first three keys are already in the object, so a
            // failed fill can leave the receiver partly written.
            object.put(StringDecoder.decode(""), val$order.getChannelId());
            object.put(StringDecoder.decode(""), val$order.getOrderId());
            object.put(StringDecoder.decode(""), val$tradeNo);
            object.put(StringDecoder.decode(""), val$productId);
            object.put(StringDecoder.decode(""), val$currency);
            object.put(StringDecoder.decode(""), val$quantity);
            // The literal 6 is written as is; no constructor argument changes it.
            object.put(StringDecoder.decode(""), 6);
            // As with the other String fields, a null remark makes org.json remove this key rather
            // than store null.
            object.put(StringDecoder.decode(""), val$remark);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
