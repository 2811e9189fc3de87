/*
 * Builds a single-layout notification that shows the plugin's title, its host name and an icon,
 * and serves as the default NotificationFactory. loadIcon supplies the icon: the bitmap given at
 * construction, or else the installed app's icon for the package when that icon is a plain bitmap.
 * ExpandedNotificationItem extends this class and reuses loadIcon.
 */
package app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import app.notify.ViewIds;
import app.notify.image.AppRegistry;
import app.notify.LayoutIds;
import app.notify.NotificationFactory;
import app.plugin.info.PluginInfo;
import app.utils.AppInfo;

import app.core.AppEnv;
import androidx.core.app.NotificationCompat;

@SuppressLint("LongLogTag")
public class NotificationItem implements NotificationFactory {
    public final  Bitmap icon;
    public long id = -2l;

    public NotificationItem(long id, Bitmap icon) {
        this.id = id;
        this.icon = icon;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public Notification build(Context context, PluginInfo pluginInfo) {
        RemoteViews remoteViews = new RemoteViews(
                context.getPackageName(), LayoutIds.notification);
        remoteViews.setTextViewText(ViewIds.title, pluginInfo.title);
        remoteViews.setTextViewText(ViewIds.text, pluginInfo.hostName);
        Bitmap icon = loadIcon(context, pluginInfo.packageName);
        if (icon != null) {
            remoteViews.setImageViewBitmap(ViewIds.icon, icon);
        }
        int icId = AppRegistry.getInstance().getConfig().getSmallIcon();
        // A small icon id of 0 from the config is replaced with the default resource, because a
        // notification needs a small icon.
        if(icId == 0) {
            icId = AppEnv.getDefaultIconRes();
        }
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new NotificationCompat.Builder(context, "nox");
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true).setContent(remoteViews).setSmallIcon(icId);
        final Notification notification = builder.build();
        return notification;
    }

    /**
     * Returns the constructor bitmap when it is set. Otherwise it returns the package's app icon
     * if that is a BitmapDrawable, and null if it is not, such as for an adaptive or vector icon
     * or an unknown package.
     */
    public Bitmap loadIcon(Context context, String packageName) {
        if(icon != null) {
            return icon;
        }
        final Drawable icon = AppInfo.getIcon(context, packageName);
        if (icon != null && icon instanceof BitmapDrawable) {
            return ((BitmapDrawable)icon).getBitmap();
        }
        return null;
    }
}
