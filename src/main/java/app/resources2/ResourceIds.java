package app.resources2;

import com.quavetia.qksjercts.R;

public final class ResourceIds {
    public static final int fallbackId = R.drawable.login_loading;
    public static final int toastBgId = R.drawable.login_toast_bg;
    public static final int imageId = R.drawable.login_corner;
}
