/*
 * Runs an Alipay payment off the UI thread and routes its outcome to caller-supplied callbacks.
 * pay starts a background task that calls payOrder, which parses the order string and hands it to
 * PayTask.payV2. The map that comes back goes to handleResult on the UI thread executor.
 * handleResult wraps the map in PayResult and compares its status against two fixed codes to
 * choose onSuccess, onFailure or onResult. An exception inside payOrder becomes an empty map,
 * which handleResult reports through onResult without reading any status.
 */
package app.sign;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.crash.util.StringDecoder;
import bolts.Task;

public final class AlipayPayer {
    public static final AlipayPayer INSTANCE = new AlipayPayer();

    public static final Map payOrder(String orderInfo, Activity activity) {
        Intrinsics.checkNotNullParameter(orderInfo, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        try {
            Map<String, String> params = ParamParser.parse(orderInfo);
            // The flag passed to payV2 is true only when one parsed parameter equals a fixed
            // value; a missing key gives null and so false.
            return new PayTask(activity).payV2(orderInfo, Intrinsics.areEqual(params.get(StringDecoder.decode("")), StringDecoder.decode("")));
        } catch (Exception exception) {
            // Catching here means the background task never faults on an Exception, so the
            // continuation receives a map instead of an error.
            return MapsKt.emptyMap();
        }
    }

    // Dispatches the payment outcome to the success, failure or result callback.
    public static final Unit handleResult(Function1 onResult, Function0 onSuccess, Function0 onFailure, Task task) {
        // When onResult is null, an empty map falls through to the status checks, and PayResult is
        // built from that empty map.
        if (((Map) task.getResult()).isEmpty() && onResult != null) {
            {
                onResult.invoke(StringDecoder.decode(""));
            }
            return Unit.INSTANCE;
        }
        PayResult payResult;
        payResult = new PayResult((Map<String, String>) task.getResult());
        String resultStatus = payResult.getResultStatus();
        if (Intrinsics.areEqual(resultStatus, StringDecoder.decode(""))) {
            if (onSuccess != null) {
                onSuccess.invoke();
            } else {
                // Returning null instead of Unit when the chosen callback is absent has no effect
                // on pay, which never reads the continuation's result.
                return null;
            }
        } else {
            if (Intrinsics.areEqual(resultStatus, StringDecoder.decode(""))) {
                if (onFailure != null) {
                    onFailure.invoke();
                } else {
                    return null;
                }
            } else {
                if (onResult != null) {
                    Intrinsics.checkNotNullExpressionValue(resultStatus = payResult.getResultStatus(), StringDecoder.decode(""));
                    onResult.invoke(resultStatus);
                } else {
                    return null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final void pay(final Activity activity, String orderInfo, final Function0<Unit> onSuccess, final Function1<? super String, Unit> onResult, final Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(orderInfo, StringDecoder.decode(""));
        // payOrder calls the SDK's blocking payV2, so it runs in the background; the continuation
        // runs on Task.UI_THREAD_EXECUTOR so callbacks can touch views.
        Task.callInBackground(() -> payOrder(orderInfo, activity))
                .continueWith(task -> handleResult(onResult, onSuccess, onFailure, task), Task.UI_THREAD_EXECUTOR);
    }
}
