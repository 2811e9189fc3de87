package app.access.permission.handler.guide.item;

import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Turn-page guide whose message fills close text and subject into the detail format.
 */
public final class ManagerItem extends GuideItem {
    public ManagerItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        return AppEnv.getContext2().getString(StringIds.detailStringId, getCloseText(), getSubject());
    }

    @Override
    public final GuideAction getAction() {
        return GuideAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public final String getCloseText() {
        return AppEnv.getContext2().getString(StringIds.closeStringId);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.pageTextStringId);
    }
}
