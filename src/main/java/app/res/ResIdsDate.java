package app.res;

import com.quavetia.qksjercts.R;

public final class ResIdsDate {
    public static final int dateA = R.color.home_text;
    public static final int dateB = R.color.lf;
}
