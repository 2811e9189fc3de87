// Stand-in for JVerification (JIGUANG one-tap login SDK, not served): answers as on a phone it cannot verify.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * The SDK's entry points the app calls. Nothing is ever initialised: init reports failure
 * (2002, SDK init failed) and loginAuth reports that the network cannot be used for
 * verification (2016), with no token and no operator, so the app's own fallback path runs.
 */
public final class JVerificationInterface {
    public static final int CODE_INIT_FAILED = 2002;
    public static final int CODE_NOT_SUPPORTED = 2016;

    private JVerificationInterface() {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    /** Whether the current network can verify this phone's number: never here. */
    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(CODE_INIT_FAILED, "init failed");
        }
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        if (listener != null) {
            listener.onResult(CODE_NOT_SUPPORTED, "network type not supported", null);
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }
}
