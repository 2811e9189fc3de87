package app.common.ui.window;

import android.app.Activity;
import android.view.View;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/** Edge-to-edge window: the content is drawn under the status bar and padded by its height. */
public final class Strings2 {
    public static void applyEdgeToEdge(Activity activity) {
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    public static void applyWindowInsets(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(content.getPaddingLeft(),
                content.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(activity),
                content.getPaddingRight(), content.getPaddingBottom());
    }
}
