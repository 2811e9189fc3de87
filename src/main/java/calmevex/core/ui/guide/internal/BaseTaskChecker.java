/*
 * Base activity for permission guide screens, started by permission name and closed by broadcast.
 * start() launches only names that LeveledDir.get().findItem() recognizes, using buildIntent() to
 * carry the name as the "permission_name" extra. onCreate() registers a CloseReceiver for two
 * close actions and reads that extra back into permissionName, finishing when it is absent or
 * empty; onDestroy() unregisters the receiver. onResume() and onPause() set LeveledDir's shared
 * active flag to true and false.
 */
package calmevex.core.ui.guide.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import app.access.permission.handler.guide.item.LeveledDir;

/**
 * Base implementation of checker activity.
 */
public class BaseTaskChecker extends Activity {

    /**
     * Returns null for a null context or an empty name; a non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from outside an
     * activity.
     */
    public static <T extends BaseTaskChecker> Intent buildIntent(Class<T> clazz, Context context, String permissionName) {
        if (context == null || TextUtils.isEmpty(permissionName)) {
            return null;
        }
        final Intent intent = new Intent(context, clazz);
        intent.putExtra("permission_name", permissionName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static <T extends BaseTaskChecker> void start(Class<T> clazz, Context context, String permissionName) {
        if (context == null) {
            return;
        }
        if (LeveledDir.get().findItem(permissionName) == null) {
            // permission has not been registered.
            return;
        }
        // buildIntent() still returns null here when permissionName is empty, hence the check.
        final Intent intent = buildIntent(clazz, context, permissionName);
        if (intent != null) {
            try {
                // Any launch failure is swallowed, so callers get no signal that nothing started.
                context.startActivity(intent);
            } catch (Exception e) {
                // nonfatal.
            }
        }
    }

    public BroadcastReceiver closeReceiver;
    public String permissionName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final IntentFilter filter = new IntentFilter("check_permission_close");
        filter.addAction("close_permission_guide");
        // Registered before the extra is checked, so a screen that finishes at once is still
        // unregistered in onDestroy().
        registerReceiver(closeReceiver = new CloseReceiver(this), filter);
        final Intent intent = getIntent();
        // finish() only schedules closing, so a subclass that continues after super.onCreate()
        // still runs with permissionName null or empty.
        if (intent == null || TextUtils.isEmpty(permissionName = intent.getStringExtra("permission_name"))) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (closeReceiver != null) {
            unregisterReceiver(closeReceiver);
            closeReceiver = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LeveledDir.get().active = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        LeveledDir.get().active = true;
    }

    public static class CloseReceiver extends BroadcastReceiver {

        public final Activity activity;

        public CloseReceiver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Either close action finishes the activity; the isFinishing check skips a second
            // finish() when both broadcasts arrive.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

}
