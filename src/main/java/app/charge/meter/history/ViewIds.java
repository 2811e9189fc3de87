package app.charge.meter.history;

import com.quavetia.qksjercts.R;

/** View ids of the charge-history screen. */
public final class ViewIds {
    public static final int fragmentContainer = R.id.history_fragments;
}
