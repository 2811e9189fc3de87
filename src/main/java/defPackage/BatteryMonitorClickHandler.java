/*
 * Adapts a one-argument Kotlin function into a click action. invoke casts its argument to a View
 * and passes it to onClick, which rejects null and then calls
 * BatteryMonitorActivity.handleMonitorClick with the captured activity.
 */
package defPackage;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.crash.util.StringDecoder;

public final class BatteryMonitorClickHandler
        extends Lambda
        implements Function1 {

    public final BatteryMonitorActivity this$0;

    public BatteryMonitorClickHandler(BatteryMonitorActivity batteryMonitorActivity) {
        super(1);
        this.this$0 = batteryMonitorActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast throws ClassCastException for an argument that is not a View. Unit is returned
        // because the Kotlin function type needs a value.
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode("CxU="));
        BatteryMonitorActivity.handleMonitorClick(this.this$0);
    }
}
