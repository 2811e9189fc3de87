package app.device.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ContextUtils {

    // A context that is not an Activity starts the page in a new task.
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
