package app.access.permission.handler.guide.item;

import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Scroll-to-permission guide whose message fills the notification subject into the page
 * description.
 */
public final class NotificationDisplayItem extends GuideItem {
    public NotificationDisplayItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        return AppEnv.getContext2().getString(StringIds.pageDescStringId, getSubject());
    }

    @Override
    public final GuideAction getAction() {
        return GuideAction.SCROLL_CLICK_PERMISSION;
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.notificationStringId);
    }
}
