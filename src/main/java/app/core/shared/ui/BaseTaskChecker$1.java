package app.core.shared.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import defPackage.SaveBatteryActivity2;

public final class BaseTaskChecker$1 extends Lambda implements Function0 {
    public final Activity activity;
    public final String trigger;
    public final String task;

    public BaseTaskChecker$1(Activity activity, String trigger, String task) {
        super(0);
        this.activity = activity;
        this.trigger = trigger;
        this.task = task;
    }

    public final void launchSaveBattery() {
SaveBatteryActivity2.launcher.launch(this.activity, this.trigger, this.task);
}

    @Override
    public Object invoke() {
launchSaveBattery();
return Unit.INSTANCE;
}
}
