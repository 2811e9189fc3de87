/*
 * Singleton Navigator that turns navigation requests into activity starts and reads three values
 * from RemotePrefs. buildIntent and createIntent only return intents, for MainMenuActivity2 and
 * DetailActivity, without starting anything. navigate starts the main menu, and
 * navigateFromActivity starts SaveBatteryActivity2 at once. launchFromActivity wraps that same
 * start in a SaveBatteryLaunch and passes it to GuardedLauncher.launch instead of calling it.
 * isEnabled, getMode and getPriority each look up AppEnv.getContext2() at call time and pass false
 * or 0 as their last argument.
 */
package app.core.shared.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.bridge.services.Navigator;
import app.core.shared.ui.config.RemoteKeys;
import app.core.shared.ui.flow.GuardedLauncher;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.core.AppEnv;
import app.prefs2.RemotePrefs;
import defPackage.DetailActivity;
import defPackage.MainMenuActivity2;
import defPackage.SaveBatteryActivity2;

public final class BaseTaskChecker implements Navigator {
    /**
     * Keeps no fields, so one shared instance is enough; AccountRepository's registrant stores
     * this instance as the Navigator.
     */
    public static final BaseTaskChecker INSTANCE = new BaseTaskChecker();

    @Override
    public Intent buildIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return MainMenuActivity2.LAUNCHER.createIntent(context);
    }

    @Override
    public void navigate(Context context, String trigger, String task, int index, boolean fromShortcut, boolean forceNew) {
Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
Intrinsics.checkNotNullParameter(trigger, StringDecoder.decode(""));
Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
// Calls Kotlin's default-argument bridge: the mask 64 is 1 shifted left by 6, which marks the
// seventh argument, the null after forceNew, to take its declared default, and the trailing null
// is the bridge's unused marker.
MainMenuActivity2.Launcher.launch$default(MainMenuActivity2.LAUNCHER, context, trigger, task, index, fromShortcut, forceNew, null, 64, null);
}

    @Override
    public void navigateFromActivity(Activity activity, String trigger, String task) {
Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
Intrinsics.checkNotNullParameter(trigger, StringDecoder.decode(""));
Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
SaveBatteryActivity2.launcher.launch(activity, trigger, task);
}

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        return DetailActivity.Companion.start(context);
    }

    @Override
    public void launchFromActivity(Activity activity, String trigger, String task) {
Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
Intrinsics.checkNotNullParameter(trigger, StringDecoder.decode(""));
Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
// GuardedLauncher receives a Function0 rather than a finished launch, so the save-battery screen
// opens only if that function is invoked.
GuardedLauncher.launch(GuardedLauncher.TARGET, activity, new SaveBatteryLaunch(activity, trigger, task), null, 4, null);
}

    @Override
    public boolean isEnabled() {
        Context context = AppEnv.getContext2();
        // Follows the same lookup as getMode and getPriority, differing only in the key from
        // RemoteKeys and in reading a boolean instead of an int.
        return RemotePrefs.getBoolean(context, StringDecoder.decode(""), RemoteKeys.getBoolKey(), false);
    }

    @Override
    public int getMode() {
        Context context = AppEnv.getContext2();
        return RemotePrefs.getIntChecked(context, StringDecoder.decode(""), RemoteKeys.getPrimaryKey(), 0);
    }

    @Override
    public int getPriority() {
        Context context = AppEnv.getContext2();
        return RemotePrefs.getIntChecked(context, StringDecoder.decode(""), RemoteKeys.getSecondaryKey(), 0);
    }

    /**
     * Captures the three launch arguments in final fields, so invoke can start
     * SaveBatteryActivity2 later with exactly the values given when it was built.
     */
    public static final class SaveBatteryLaunch extends Lambda implements Function0 {
        public final Activity activity;
        public final String trigger;
        public final String task;

        public SaveBatteryLaunch(Activity activity, String trigger, String task) {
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
    // Function0 must return an Object, so Unit.INSTANCE is returned after the launch.
    launchSaveBattery();
    return Unit.INSTANCE;
    }
    }
}
