package app.res;

import com.quavetia.qksjercts.R;

public final class ResIdsExtra {
    public static final int theme = R.style.HomeDialog;
}
