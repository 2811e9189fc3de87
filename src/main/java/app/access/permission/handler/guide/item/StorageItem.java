package app.access.permission.handler.guide.item;

import app.access.permission.handler.JumpTarget;
import app.access.permission.handler.AppInfoProvider;
import app.access.permission.handler.PermissionStrategy;
import app.access.permission.handler.StoragePermissions;
import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Used for both the write and read external storage keys, and each looks up its own page item.
 */
public final class StorageItem extends GuideItem {
    public StorageItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        // Message and subject re-read getAction, so they always match the current page target.
        return getAction() == GuideAction.TURN_PAGE_CLICK_PERMISSION ?
                AppEnv.getContext2().getString(StringIds.formatStringId, getCloseText(), getSubject()) : AppEnv.getContext2().getString(StringIds.descriptionStringId, getSubject());
    }

    @Override
    public final GuideAction getAction() {
        PermissionStrategy item = AppInfoProvider.getStrategy(key);

        // CLICK only for a StoragePermissions page targeting TO_PERMISSION_INFO. A missing item or
        // another type gives the turn-page guide.
        if (item != null && item instanceof StoragePermissions && ((StoragePermissions) item).getTarget() == JumpTarget.TO_PERMISSION_INFO)
            return GuideAction.CLICK;
        else
            return GuideAction.TURN_PAGE_CLICK_PERMISSION;
    }

    @Override
    public final String getCloseText() {
        return AppEnv.getContext2().getString(StringIds.closeStringId);
    }

    @Override
    public final CharSequence getSubject() {
        return getAction() == GuideAction.TURN_PAGE_CLICK_PERMISSION ? AppEnv.getContext2().getString(StringIds.okStringId) : AppEnv.getContext2().getString(StringIds.cancelStringId);
    }
}
