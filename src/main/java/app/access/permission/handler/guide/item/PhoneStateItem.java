package app.access.permission.handler.guide.item;

import permission.guide.item.RomCompat;
import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

/**
 * Subject string depends on the ROM: RomC gets the granted text, and other ROMs get the
 * alternative title.
 */
public final class PhoneStateItem extends PageItem {
    public PhoneStateItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(RomCompat.isRomC() ? StringIds.grantedStringId : StringIds.altTitleStringId);
    }
}
