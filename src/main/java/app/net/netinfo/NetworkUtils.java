package app.net.netinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.AppEnv;

/**
 * The device's network state for requests.
 */
public final class NetworkUtils {
    /** Whether a network is connected. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    /** The active network's type plus one (0 when offline), for the app of the given package. */
    public static byte getNetworkKind(String packageName) {
        ConnectivityManager manager = (ConnectivityManager) AppEnv.getContext2().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return (byte) (info != null && info.isConnected() ? info.getType() + 1 : 0);
    }
}
