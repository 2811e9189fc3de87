package app.sign;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import ConfigSource.ActivityResult;
import ConfigSource.collections.ScreenStateAction;
import ConfigSource.runtime.checks.Preconditions;
import ConfigSource.runtime.functions.AccountRepository;
import ConfigSource.runtime.functions.Function1;
import app.crash.util.StringDecoder;
import tasks.TaskExecutor;

public final class AlipayPayer {
    public static final AlipayPayer INSTANCE = new AlipayPayer();

    public static final Map payOrder(String orderInfo, Activity activity) {
        Preconditions.checkParameterNotNull(orderInfo, StringDecoder.decode(""));
        Preconditions.checkParameterNotNull(activity, StringDecoder.decode(""));
        try {
            Map<String, String> params = ParamParser.parse(orderInfo);
            return new PayTask(activity).payV2(orderInfo, Preconditions.areEqual(params.get(StringDecoder.decode("")), StringDecoder.decode("")));
        } catch (Exception exception) {
            return ScreenStateAction.fallbackResult();
        }
    }

    // Dispatches the payment outcome to the success, failure or result callback.
    public static final ActivityResult handleResult(Function1 onResult, AccountRepository onSuccess, AccountRepository onFailure, TaskExecutor task) {
        if (((Map) task.get()).isEmpty() && onResult != null) {
            {
                onResult.invoke(StringDecoder.decode(""));
            }
        }
        PayResult payResult;
        payResult = new PayResult((Map<String, String>) task.get());
        String resultStatus = payResult.getResultStatus();
        if (Preconditions.areEqual(resultStatus, StringDecoder.decode(""))) {
            if (onSuccess != null) {
                onSuccess.invoke();
            } else {
                return null;
            }
        } else {
            if (Preconditions.areEqual(resultStatus, StringDecoder.decode(""))) {
                if (onFailure != null) {
                    onFailure.invoke();
                } else {
                    return null;
                }
            } else {
                if (onResult != null) {
                    Preconditions.checkExpressionNotNull(resultStatus = payResult.getResultStatus(), StringDecoder.decode(""));
                    onResult.invoke(resultStatus);
                } else {
                    return null;
                }
            }
        }
        return ActivityResult.DEFAULT;
    }

    public final void pay(final Activity activity, String orderInfo, final AccountRepository<ActivityResult> onSuccess, final Function1<? super String, ActivityResult> onResult, final AccountRepository<ActivityResult> onFailure) {
        Preconditions.checkParameterNotNull(activity, StringDecoder.decode(""));
        Preconditions.checkParameterNotNull(orderInfo, StringDecoder.decode(""));
        TaskExecutor.runAsync(() -> payOrder(orderInfo, activity))
                .then(task -> handleResult(onResult, onSuccess, onFailure, task), TaskExecutor.MAIN_EXECUTOR);
    }
}
