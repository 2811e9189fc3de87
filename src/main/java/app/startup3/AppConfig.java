/*
 * Implements Reporter as one shared instance. getLevel reads an integer setting, and the two
 * report methods hand their arguments on to start screens. ServiceRegistrant puts INSTANCE into
 * the service registry under Reporter.class, so code holding that interface reaches these methods
 * through it.
 */
package app.startup3;

import android.content.Context;

import defPackage.DetailActivity;
import defPackage.MainMenuActivity2;

import kotlin.jvm.internal.Intrinsics;

import app.prefs2.RemotePrefs;
import app.core.AppEnv;
import app.device.util.PackageKeys;

import app.bridge.services.Reporter;
import app.crash.util.StringDecoder;

public final class AppConfig implements Reporter {
    public static final AppConfig INSTANCE = new AppConfig();

    @Override
    public int getLevel() {
        // Reads the int stored under StartupPrefs' value key in RemotePrefs' DEFAULT package
        // scope, with the application context from AppEnv, and passes 0 as the last argument.
        return RemotePrefs.getIntChecked(AppEnv.getContext2(), PackageKeys.DEFAULT, StartupPrefs.Companion.valueKey(), 0);
    }

    @Override
    public void reportEvent(Context context, String str, String str2) {
        // Each parameter is checked before anything else, so a null argument throws before any
        // activity is started.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        // The two strings go unchanged to DetailActivity's companion start helper.
        DetailActivity.Companion.start(context, str, str2);
    }

    @Override
    public void reportEventWithLevel(Context context, String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
        // In Kotlin's default-argument convention, 112 is the bitmask 16+32+64. It marks the three
        // parameters after the level as unsupplied, so the false, false, null placeholders are
        // replaced by the launcher's own defaults.
        MainMenuActivity2.Launcher.launch$default(MainMenuActivity2.LAUNCHER, context, str, str2, i, false, false, null, 112, null);
    }
}
