package app.ui.main.list;

import com.quavetia.qksjercts.R;

public final class ResourceIds {
    public static final int PANEL_ITEM = R.layout.panel_item;
}
