package app.access.permission.handler.guide.item;

import app.access.permission.handler.guide.GuideAction;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Single-click guide whose message fills the accessibility subject into the title format.
 */
public final class AccessibilityItem extends GuideItem {
    public AccessibilityItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getMessage() {
        return AppEnv.getContext2().getString(StringIds.titleStringId, getSubject());
    }

    @Override
    public final GuideAction getAction() {
        return GuideAction.CLICK;
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.accessibilityStringId);
    }
}
