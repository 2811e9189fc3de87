package app.startup3;

import android.content.Context;

import defPackage.BatteryDetailsActivity;
import defPackage.DetailScreen;

import kotlin.jvm.internal.Intrinsics;

import lib.storage.prefs.Context2;
import app.core.AppEnv;
import app.device.util.PackageKeys;

import app.bridge.services.Reporter;
import app.crash.util.StringDecoder;

public final class AppConfig implements Reporter {
    public static final AppConfig INSTANCE = new AppConfig();

    @Override
    public int getConfigValue() {
        return Context2.getInt(AppEnv.getContext2(), PackageKeys.DEFAULT, StartupPrefs.Companion.valueKey(), 0);
    }

    @Override
    public void report(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        BatteryDetailsActivity.Companion.start(context, str, str2);
    }

    @Override
    public void reportWithValue(Context context, String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        DetailScreen.Companion.start(context, str, str2, i);
    }
}
