package app.ui.main.list;

import com.quavetia.qksjercts.R;

/**
 * The permission choice dialog's layout.
 */
public final class ResourceIds {
    public static final int TITLE_RES_ID = R.layout.dialog_choice;
}
