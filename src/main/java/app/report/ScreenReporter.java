package app.report;

import android.content.Context;
import android.os.Bundle;

import app.channel.info.ChannelInfoProxy;
import app.crash.util.StringDecoder;
import app.screen.ScreenMonitor;

/** Sends the app's active record (channel, device) at once when it comes to the front or online. */
public final class ScreenReporter {
    public static void report(Context context, ChannelInfoProxy proxy, String event) {
        if (proxy == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(StringDecoder.decode(""), proxy.getChannelId());
        extras.putString(StringDecoder.decode(""), proxy.getDeviceId());
        ScreenMonitor.getInstance().recordToTypeOne(event, 0, extras, 0, 1, System.currentTimeMillis(),
                false, false, null, null);
    }
}
