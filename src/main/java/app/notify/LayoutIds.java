package app.notify;

import com.quavetia.qksjercts.R;

public final class LayoutIds {
    public static final int notification = R.layout.notify_plugin;
    public static final int notificationExpanded = R.layout.notify_plugin_expanded;
}
