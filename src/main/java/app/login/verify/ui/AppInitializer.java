package app.login.verify.ui;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

/**
 * Starts the one-tap login SDK once the privacy agreement is given, so that a later login finds it
 * ready; JVerifyHelper.login starts it itself when it is not.
 */
public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        JVerificationInterface.init(application, (code, msg) -> {
        });
    }
}
