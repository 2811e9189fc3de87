package permission.guide.item;

import com.quavetia.qksjercts.R;

/**
 * View ids of the guide's windows.
 */
public final class ResourceIds {
    public static final int guideViewId = R.id.guide_view;
    public static final int closeId = R.id.guide_close;
    public static final int openId = R.id.guide_open;
    public static final int iconId = R.id.guide_icon;
}
