package app.core.kit.feature.result;

import android.app.Activity;

/**
 * The result codes the permission guide hands back: the platform's OK and cancelled.
 */
public final class ResultCodes {
    public static int getResultOk() {
        return Activity.RESULT_OK;
    }

    public static int getResultCancel() {
        return Activity.RESULT_CANCELED;
    }
}
