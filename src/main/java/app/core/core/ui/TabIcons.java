package app.core.core.ui;

import com.quavetia.qksjercts.R;

/**
 * The main screen's tab icons, selected and not.
 */
public final class TabIcons {
    public static final int firstTabSelected = R.drawable.tab_first_selected;
    public static final int firstTabNormal = R.drawable.tab_first_normal;
    public static final int secondTabSelected = R.drawable.tab_second_selected;
    public static final int secondTabNormal = R.drawable.tab_second_normal;
}
