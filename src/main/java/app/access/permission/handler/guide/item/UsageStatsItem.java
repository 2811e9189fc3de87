package app.access.permission.handler.guide.item;

import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Always scroll-and-click-app. The message names the app, not the subject.
 */
public final class UsageStatsItem extends GuideItem {
    public UsageStatsItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        return AppEnv.getContext2().getString(StringIds.pageDescStringId, AppEnv.getAppName());
    }

    @Override
    public final GuideAction getAction() {
        return GuideAction.SCROLL_CLICK_APP;
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.toSettingStringId);
    }
}
