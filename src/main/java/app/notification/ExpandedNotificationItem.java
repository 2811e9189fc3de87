/*
 * Builds a notification with two custom layouts: a collapsed view and an expanded view. Both show
 * the plugin's title, its host name and the same icon, and the expanded view also shows a large
 * image. It reuses the icon lookup of its parent NotificationItem. On API 26 and above it posts to
 * the channel id "nox", which NotificationHelper.show creates before building.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import app.notify.ViewIds;
import app.notify.image.AppRegistry;
import app.notify.LayoutIds;
import app.plugin.info.PluginInfo;

import androidx.core.app.NotificationCompat;

@SuppressLint("LongLogTag")
public class ExpandedNotificationItem extends NotificationItem {
    /**
     * Large image for the expanded layout; when null, that image view keeps whatever the layout
     * itself defines.
     */
    public final Bitmap expandedIcon;

    public ExpandedNotificationItem(long id, Bitmap icon, Bitmap expandedIcon) {
        super(id, icon);
        this.expandedIcon = expandedIcon;
    }

    @Override
    public Notification build(Context context, PluginInfo pluginInfo) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), LayoutIds.notification);
        RemoteViews remoteViewsExpanded = new RemoteViews(
                context.getPackageName(), LayoutIds.notificationExpanded);
        remoteViews.setTextViewText(ViewIds.title, pluginInfo.title);
        remoteViews.setTextViewText(ViewIds.text, pluginInfo.hostName);

        remoteViewsExpanded.setTextViewText(ViewIds.title, pluginInfo.title);
        remoteViewsExpanded.setTextViewText(ViewIds.text, pluginInfo.hostName);
        final Bitmap icon = loadIcon(context, pluginInfo.packageName);
        if (icon != null) {
            remoteViews.setImageViewBitmap(ViewIds.icon, icon);
            remoteViewsExpanded.setImageViewBitmap(ViewIds.icon, icon);
        }
        if (expandedIcon != null) {
            remoteViewsExpanded.setImageViewBitmap(ViewIds.image, expandedIcon);
        }

        NotificationCompat.Builder builder;
        // Channel ids exist only from API 26; older versions use the builder constructor without
        // one.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, "nox");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true).setCustomContentView(remoteViews).setContent(remoteViews)
                .setSmallIcon(AppRegistry.getInstance().getConfig().getSmallIcon())
                .setCustomBigContentView(remoteViewsExpanded);
        final Notification notification = builder.build();

        // Also assigns the expanded view straight to the notification field, which exists from API
        // 16.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView = remoteViewsExpanded;
        }

        return notification;
    }
}
