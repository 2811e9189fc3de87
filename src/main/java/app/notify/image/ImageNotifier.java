package app.notify.image;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import app.plugin.info.PluginInfo;

public final class ImageNotifier {

    /** What one image notification shows: its icon and big image, the plugin, its intents. */
    public static class NotificationArgs {
        public long id;
        public String source;
        public Bitmap icon;
        public Bitmap expandedIcon;
        public PluginInfo info;
        public PendingIntent contentIntent;
        public PendingIntent deleteIntent;
    }
}
