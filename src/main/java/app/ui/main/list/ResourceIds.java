package app.ui.main.list;

import com.quavetia.qksjercts.R;

/**
 * Layouts of the main list screens: the permission choice dialog and the settings panel.
 */
public final class ResourceIds {
    public static final int TITLE_RES_ID = R.layout.dialog_choice;
    public static final int PANEL_ITEM = R.layout.panel_item;
}
