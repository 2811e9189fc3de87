package app.charge.meter.history;

import com.quavetia.qksjercts.R;

/** Drawables of the charge-history screen. */
public final class Drawables {
    public static final int tabSelected = R.drawable.tab_selected;
}
