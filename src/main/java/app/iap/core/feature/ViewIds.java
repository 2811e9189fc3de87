package app.iap.core.feature;

import com.quavetia.qksjercts.R;

public final class ViewIds {
    public static final int contentText = R.id.vip_privacy_content;
    public static final int cancelButton = R.id.vip_privacy_cancel;
    public static final int confirmButton = R.id.vip_privacy_confirm;
}
