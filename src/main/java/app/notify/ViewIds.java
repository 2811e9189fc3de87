package app.notify;

import com.quavetia.qksjercts.R;

public final class ViewIds {
    public static final int title = R.id.title;
    public static final int text = R.id.text;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
}
