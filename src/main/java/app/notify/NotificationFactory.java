package app.notify;

import android.app.Notification;
import android.content.Context;

import app.plugin.info.PluginInfo;

/** Builds the notification of a plugin; getId is the id its show event carries. */
public interface NotificationFactory {
    long getId();

    Notification build(Context context, PluginInfo pluginInfo);
}
