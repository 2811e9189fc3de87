package app.core.lib.base;

import com.quavetia.qksjercts.R;

public final class DrawableIds {
    public static final int iconBack = R.drawable.ic_about_back;
}
