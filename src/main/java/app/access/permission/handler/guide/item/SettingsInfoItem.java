package app.access.permission.handler.guide.item;

import app.access.permission.handler.JumpTarget;
import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Message and action both branch on getJumpTarget, read afresh on each call.
 */
public final class SettingsInfoItem extends GuideItem {
    public SettingsInfoItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        JumpTarget target = AppInfoProvider.getJumpTarget();
        // TO_SETTING uses the turn-page format with close text and subject, and TO_PERMISSION_INFO
        // scrolls to the summary subject.
        if (target == JumpTarget.TO_SETTING) {
            return AppEnv.getContext2().getString(StringIds.formatStringId, getCloseText(), getSubject());
        } else if (target == JumpTarget.TO_PERMISSION_INFO) {
            return AppEnv.getContext2().getString(StringIds.pageDescStringId, getSubject());
        } else {
            return AppEnv.getContext2().getString(StringIds.pageDescStringId, AppEnv.getAppName());
        }
    }

    @Override
    public final GuideAction getAction() {
        JumpTarget target = AppInfoProvider.getJumpTarget();
        if (target == JumpTarget.TO_SETTING) {
            return GuideAction.TURN_PAGE_CLICK_PERMISSION;
        } else if (target == JumpTarget.TO_PERMISSION_INFO) {
            return GuideAction.SCROLL_CLICK_PERMISSION;
        } else {
            return GuideAction.SCROLL_CLICK_APP;
        }
    }

    @Override
    public final String getCloseText() {
        return AppEnv.getContext2().getString(StringIds.closeStringId);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.settingsSummaryStringId);
    }
}
