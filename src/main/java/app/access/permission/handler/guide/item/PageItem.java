package app.access.permission.handler.guide.item;

import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Runtime-permission pages: turn the page, then click the permission. The message fills close
 * text, then subject, into the format string.
 */
public abstract class PageItem extends GuideItem {
    public PageItem(String key) {
        super(key);
    }

    @Override
    public CharSequence getMessage() {
        return AppEnv.getContext2().getString(StringIds.formatStringId, getCloseText(), getSubject());
    }

    @Override
    public GuideAction getAction() {
        return GuideAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public String getCloseText() {
        return AppEnv.getContext2().getString(StringIds.closeStringId);
    }
}
