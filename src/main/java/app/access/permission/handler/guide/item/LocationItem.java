package app.access.permission.handler.guide.item;

import calmevex.core.ui.guide.internal.StringIds;
import app.core.AppEnv;

public final class LocationItem extends PageItem {
    public LocationItem(String key) {
        super(key);
    }

    @Override
    public final CharSequence getSubject() {
        return AppEnv.getContext2().getString(StringIds.pageTextStringId);
    }
}
