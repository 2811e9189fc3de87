package app.access.permission.handler.guide.item;

import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.BaseTaskChecker;
import app.access.permission.handler.JumpTarget;
import app.access.permission.handler.settings.rule.Strings2;
import app.access.permission.handler.guide.AccountRepository;
import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Extends AccountRepository directly, so it supplies its own title and close text.
 */
public final class OverlayItem extends AccountRepository {
    @Override
    public final CharSequence getMessage() {
        // Message and subject follow getAction. The scroll-to-app form names the app, and the
        // click form names the action string.
        return getAction() == GuideAction.SCROLL_CLICK_APP ? AppEnv.getContext2().getString(StringIds.pageDescStringId, AppEnv.getAppName()) : AppEnv.getContext2().getString(StringIds.descriptionStringId, getSubject());
    }

    @Override
    public final CharSequence getTitle() {
        return AppEnv.getContext2().getString(StringIds.defaultTitleStringId);
    }

    @Override
    public final GuideAction getAction() {
        // SCROLL_CLICK_APP only when the overlay page item is a Strings2 targeting
        // TO_WINDOW_MANAGER. A missing item or any other type gives CLICK.
        BaseTaskChecker item = AppInfoProvider.getPageItem(AppInfoProvider.SYSTEM_ALERT_WINDOW);
        if (item != null && item instanceof Strings2 && ((Strings2) item).getJumpTarget() == JumpTarget.TO_WINDOW_MANAGER)
            return GuideAction.SCROLL_CLICK_APP;
        else
            return GuideAction.CLICK;
    }

    @Override
    public final String getCloseText() {
        return AppEnv.getContext2().getString(StringIds.overlayCloseStringId);
    }

    @Override
    public final CharSequence getSubject() {
        return getAction() == GuideAction.SCROLL_CLICK_APP ? AppEnv.getAppName() : AppEnv.getContext2().getString(StringIds.actionStringId);
    }

    public OverlayItem() {
        super(AppInfoProvider.SYSTEM_ALERT_WINDOW);
    }
}
