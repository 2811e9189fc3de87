/*
 * Callback adapter that stores a delivered result in the first ObjectRef and then runs
 * ChargeSegment.compute over all three refs. Results and errors reach the wrapped callback. The
 * second and third refs must already hold maps when onResult fires, or compute produces nothing
 * and the wrapped callback is never called.
 */
package app.battery;

import java.util.List;
import java.util.Map;

import app.power.BatteryReading;
import app.power.callback.ResultCallback;
import app.power.PowerStats;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class DebugLog implements ResultCallback {

    public final ObjectRef<Map<Long, List<PowerStats>>> first2;
    public final ObjectRef<Map<Long, List<PowerStats>>> second;
    public final ObjectRef<Map<Long, Long>> third;
    public final ResultCallback<List<BatteryReading>> callback;
    public DebugLog(ObjectRef<Map<Long, List<PowerStats>>> first2, ObjectRef<Map<Long, List<PowerStats>>> second, ObjectRef<Map<Long, Long>> third, ResultCallback<List<BatteryReading>> callback) {
        this.first2 = first2;
        this.second = second;
        this.third = third;
        this.callback = callback;
    }
    @Override
    public void onError(int code, String msg) { callback.onError(code, msg); }
    @Override
    public void onResult(Object r) { first2.element = (Map) r; ChargeSegment.compute(first2, second, third, callback); }
}
