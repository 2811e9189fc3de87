/*
 * Declares a host that supplies two fragments and a membership test, plus static icon lookups that
 * take the host as an argument.
 */
package app.ui.main.list;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import app.crash.util.StringDecoder;

/**
 * Host of a primary and a secondary fragment.
 * The default icons for both are null.
 */
public interface FragmentHost {
 
    public Fragment primaryFragment();
    public Fragment secondaryFragment();
    public boolean contains(Fragment fragment);
 
    /**
     * Each lookup fails on a null host and otherwise returns null, so callers must accept a
     * missing drawable as the normal result.
     */
    static final class FragmentIcons {
 
        static public Drawable selectedIcon(FragmentHost host) {
            Intrinsics.checkNotNullParameter(host, StringDecoder.decode("FgkdBw=="));
            return null;
        }
 
        static public Drawable unselectedIcon(FragmentHost host) {
            Intrinsics.checkNotNullParameter(host, StringDecoder.decode("FgkdBw=="));
            return null;
        }
 
    }
 
}
