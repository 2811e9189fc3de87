package app.ui.base.host;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import permissions.kit.core.base.manager.AppInfoProvider;
import calmevex.core.ui.guide.internal.ConfigHolder;

import sources.core.base.impl.DefaultSource;
import support.core.content.SourceCompat;

import app.crash.util.StringDecoder;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        ConfigHolder.Config config = new ConfigHolder.Config();
        config.setSource(SourceCompat.from(application, DefaultSource.INSTANCE));
        config.setEnabled(true);
        ConfigHolder config2 = config.build();
        AppInfoProvider.init(config2);
        AppInfoProvider.setKey(StringDecoder.decode(""));
        AppInfoProvider.register(StringDecoder.decode(""), new StoragePermission());
    }
}
