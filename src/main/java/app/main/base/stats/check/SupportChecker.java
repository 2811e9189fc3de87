package app.main.base.stats.check;

import android.content.Context;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/** Whether the current network lets the one-tap login SDK verify this phone's number. */
public final class SupportChecker {
    public static final SupportChecker INSTANCE = new SupportChecker();

    public final boolean isSupported(Context context) {
        return JVerificationInterface.checkVerifyEnable(context);
    }
}
