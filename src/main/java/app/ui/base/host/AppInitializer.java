/*
 * Builds a configuration whose source wraps the application with DefaultSource, enables it, hands
 * the built config to PermissionHelper, then sets a key and registers a StoragePermission checker
 * under a decoded name.
 */
package app.ui.base.host;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import calmevex.core.ui.guide.internal.AppConfig2;
import calmevex.core.ui.guide.internal.PermissionHelper;

import sources.core.base.impl.DefaultSource;
import support.core.content.SourceCompat;

import app.crash.util.StringDecoder;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        AppConfig2.Config config = new AppConfig2.Config();
        config.setSource(SourceCompat.from(application, DefaultSource.INSTANCE));
        config.setEnabled(true);
        AppConfig2 config2 = config.build();
        // The config is built once and passed in before setKey and registerChecker run, so keep
        // this order when adding setup steps.
        PermissionHelper.init(config2);
        PermissionHelper.setKey(StringDecoder.decode(""));
        PermissionHelper.registerChecker(StringDecoder.decode(""), new StoragePermission());
    }
}
