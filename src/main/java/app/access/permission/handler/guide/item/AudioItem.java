package app.access.permission.handler.guide.item;

import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Sets only the subject. Message, action and close text come from PageItem.
 */
public final class AudioItem extends PageItem {
    public AudioItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.messageStringId);
    }
}
