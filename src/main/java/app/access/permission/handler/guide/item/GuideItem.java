package app.access.permission.handler.guide.item;

import app.access.permission.handler.guide.AccountRepository;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Shared default title. Subclasses supply message, action and subject.
 */
public abstract class GuideItem extends AccountRepository {
    public GuideItem(String key) {
        super(key);
    }

    @Override
    public CharSequence getTitle() {
        return AppEnv.getContext2().getString(StringIds.defaultTitleStringId);
    }
}
