/*
 * Coroutine body that loads battery usage stats for the window from startTime to endTime on the IO
 * dispatcher and passes the resulting list to the onResult callback in the caller's context. It
 * runs as a two-step state machine keyed by label. Step 0 launches BatteryUsageListLoader through
 * withContext and returns the suspension marker if that call suspends. When resumed, step 1 takes
 * the delivered result as the list. In both paths onResult receives the list only after
 * withContext has completed.
 */
package defPackage;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.crash.util.StringDecoder;
import tools.stats.BatteryUsageStats;

@DebugMetadata(c = "trade.battery.matrices.batterymonitor.BatteryMonitorActivity$getBatteryUsageStats$1", f = "BatteryMonitorActivity.kt", l = 254, m = "invokeSuspend")
public final class BatteryUsageStatsLoader
        extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final long $endTime;
    public final Function1<List<BatteryUsageStats>, Unit> $onResult;
    public final long $startTime;

    /**
     * 0 means not started and 1 means waiting on withContext. Any other value is rejected with
     * IllegalStateException.
     */
    public int label;

    public BatteryUsageStatsLoader(
            Function1<? super List<BatteryUsageStats>, Unit> onResult,
            long startTime,
            long endTime,
            Continuation<? super BatteryUsageStatsLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$onResult = (Function1<List<BatteryUsageStats>, Unit>) (Function1) onResult;
        this.$startTime = startTime;
        this.$endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(
            Object value,
            Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatteryUsageStatsLoader(
                this.$onResult,
                this.$startTime,
                this.$endTime,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(
            CoroutineScope coroutineScope,
            Continuation<? super Unit> continuation) {
        return ((BatteryUsageStatsLoader) (Object) create(coroutineScope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int i = label;

        List list;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode("AQAYGEUGFn9KExEBHA4AVEIDERIKABx/SggaBAYIAFRCFh0ADVIaMB8OAQYADQA="));
            }
            // On resumption, result holds the list from withContext, or a failure that is rethrown
            // here so that onResult is never called.
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);

            CoroutineDispatcher io = Dispatchers.getIO();
            BatteryUsageListLoader batteryUsageListLoader = new BatteryUsageListLoader(
                    this.$startTime,
                    this.$endTime,
                    null);

            // Set before the call so that a resume after suspension enters the step-1 branch
            // instead of starting the load again.
            label = 1;

            result = BuildersKt.withContext(io, batteryUsageListLoader, this);

            // If withContext completes without suspending, its list is used at once in the same
            // call.
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }

        list = (List) result;

        this.$onResult.invoke(list);

        return Unit.INSTANCE;
    }
}
