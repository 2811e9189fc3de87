package app.ui.main.list;

import androidx.fragment.app.FragmentActivity;

import app.crash.util.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * App information for a screen, bound to the activity that shows it.
 */
public final class AppInfoProvider {
    public final FragmentActivity activity;

    public AppInfoProvider(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        this.activity = activity;
    }
}
