/*
 * Suspendable block that returns the battery usage list for a time window. On its first and only
 * step it calls BatteryStatsProvider.INSTANCE.getStats(startTime, endTime) directly.
 * BatteryUsageStatsLoader builds it with a null continuation and runs it through withContext on
 * the IO dispatcher, so the provider call runs off the caller's thread. create copies the two
 * bounds into a fresh instance and invoke runs that copy, so each run starts with label 0.
 */
package defPackage;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.crash.util.StringDecoder;
import tools.stats.BatteryStatsProvider;
import tools.stats.BatteryUsageStats;

@DebugMetadata(c = "trade.battery.matrices.batterymonitor.BatteryMonitorActivity$getBatteryUsageStats$1$list$1", f = "BatteryMonitorActivity.kt", l = {}, m = "invokeSuspend")
public final class BatteryUsageListLoader
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final long $endTime;
    public final long $startTime;

    // Resume step. Nothing here advances it, so only 0 is valid and any other value reaches the
    // exception at the end.
    public int label;

    public BatteryUsageListLoader(
            long startTime,
            long endTime,
            Continuation<? super BatteryUsageListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$startTime = startTime;
        this.$endTime = endTime;
    }

    @Override
    public final Continuation<Unit> create(
            Object value,
            Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BatteryUsageListLoader(
                this.$startTime,
                this.$endTime,
                (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    public final Object invoke(
            CoroutineScope coroutineScope,
            Continuation<? super List<BatteryUsageStats>> continuation) {
        return ((BatteryUsageListLoader) (Object) create(coroutineScope, continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspension marker is fetched but not used: this block has no suspension point and
        // returns the provider's result directly.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            // Rethrows if the block is started with a failed result instead of a normal one.
            ResultKt.throwOnFailure(result);
            return BatteryStatsProvider.INSTANCE.getStats(
                    this.$startTime,
                    this.$endTime);
        }

        throw new IllegalStateException(StringDecoder.decode("AQAYGEUGFn9KExEBHA4AVEIDERIKABx/SggaBAYIAFRCFh0ADVIaMB8OAQYADQA="));
    }
}
