package app.access.permission.handler.guide.item;

import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Sets only the subject. Used for both the read and write contacts keys.
 */
public final class ContactsItem extends PageItem {
    public ContactsItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.contactsStringId);
    }
}
