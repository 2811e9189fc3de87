package app.ui.view;

import com.quavetia.qksjercts.R;

/**
 * Keys of the tags that click helpers keep on a view (View.setTag(int, Object) needs resource ids).
 */
public final class ViewTagIds {
    public static final int LAST_CLICK_TIME = R.id.tag_last_click_time;
    public static final int DEBOUNCE_ACTION = R.id.tag_debounce_action;
}
