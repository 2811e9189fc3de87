/*
 * Serves as one shared screen factory. Each create call checks that its argument is non-null and
 * passes it to StatusFragment's companion, which builds and returns the fragment.
 */
package app.resources;

import androidx.fragment.app.Fragment;

import app.bridge.services.ScreenFactory;
import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfoProvider implements ScreenFactory {
    public static final AppInfoProvider INSTANCE;

    static {
        AppInfoProvider appInfoProvider = new AppInfoProvider();
        INSTANCE = appInfoProvider;
    }

    @Override
    public Fragment create(String str) {
        // Throws before any fragment is built when str is null.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        return StatusFragment.Companion.newInstance(str);
    }
}
