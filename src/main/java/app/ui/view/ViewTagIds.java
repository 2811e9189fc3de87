package app.ui.view;

import com.quavetia.qksjercts.R;

/**
 * Keys of the values app.view.clicks.ViewClicksKt keeps in a view's tags.
 */
public final class ViewTagIds {
    public static final int LAST_CLICK_TIME = R.id.last_click_time;
    public static final int DEBOUNCE_ACTION = R.id.debounce_action;
}
