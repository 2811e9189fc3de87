package app.ui.main.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.AgreementActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.bridge.services.ActivityNavigator;

/**
 * The ActivityNavigator service: opens the main screen (and the about page) for the screens
 * that hand off to it.
 */
public final class DeviceInfo implements ActivityNavigator {
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    @Override
    public void startAboutUsActivity(Context context) {
        AgreementActivity.companion.start(context);
    }

    /** Opens the main screen; with clearTop, the screens above it close. */
    @Override
    public void launch(Context context, boolean clearTop) {
        PermissionScreenLauncher.launch(context, intent -> {
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void launchForResult(Context context, Function1<? super Intent, Unit> callback) {
        PermissionScreenLauncher.launch(context, callback);
    }

    /** Opens the main screen from an activity, then runs the callback. */
    @Override
    public void launchForActivityResult(Activity activity, Function0<Unit> callback) {
        PermissionScreenLauncher.launch(activity, null);
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void closeActivity(Activity activity) {
        activity.finish();
    }
}
