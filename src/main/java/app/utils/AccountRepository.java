package app.utils;

import android.app.Activity;
import android.content.Context;

public final class AccountRepository {

    // A context is usable while it is still there and, for a screen, not finishing or destroyed.
    public static boolean isValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
