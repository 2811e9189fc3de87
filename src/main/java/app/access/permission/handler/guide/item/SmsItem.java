package app.access.permission.handler.guide.item;

import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Sets only the subject. Used for the send, receive and read SMS keys.
 */
public final class SmsItem extends PageItem {
    public SmsItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.smsStringId);
    }
}
