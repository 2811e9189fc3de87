package app.battery;

import java.util.List;
import java.util.Map;

import app.power.BatteryReading;
import app.power.PowerStats;
import app.power.callback.ResultCallback;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Screen-time stage of the daily report: puts the result into its own holder (the first argument),
 * then runs ChargeSegment.compute with the charge, discharge and screen holders in that order.
 */
public final class ScreenLogCallback implements ResultCallback {

    public final ObjectRef<Map<Long, Long>> own;
    public final ObjectRef<Map<Long, List<PowerStats>>> charge;
    public final ObjectRef<Map<Long, List<PowerStats>>> discharge;
    public final ResultCallback<List<BatteryReading>> callback;

    public ScreenLogCallback(ObjectRef<Map<Long, Long>> own, ObjectRef<Map<Long, List<PowerStats>>> charge, ObjectRef<Map<Long, List<PowerStats>>> discharge, ResultCallback<List<BatteryReading>> callback) {
        this.own = own;
        this.charge = charge;
        this.discharge = discharge;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String msg) { callback.onError(code, msg); }

    @Override
    public void onResult(Object r) { own.element = (Map) r; ChargeSegment.compute(charge, discharge, own, callback); }
}
