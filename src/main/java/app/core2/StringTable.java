package app.core2;

import android.net.ConnectivityManager;

/** The broadcasts the analytics hub listens to: the app's session edges and connectivity. */
public final class StringTable {
    public static final String ACTION_FOREGROUND = "app.screen.action.FOREGROUND";
    public static final String ACTION_BACKGROUND = "app.screen.action.BACKGROUND";
    public static final String ACTION_CONNECTIVITY = ConnectivityManager.CONNECTIVITY_ACTION;
}
