package app.metrics;

import android.content.Context;
import android.text.TextUtils;

import app.bridge.services.InfoProvider;
import okhttp3.Request;

/**
 * Puts the app's own headers on an outgoing request: the device's user agent.
 */
public final class HeaderCopier {
    public static void addHeaders(Context context, Request.Builder builder) {
        String agent = context != null ? InfoProvider.INSTANCE.getInfo().getUserAgent(context) : null;
        if (!TextUtils.isEmpty(agent)) {
            builder.header("User-Agent", agent);
        }
    }
}
