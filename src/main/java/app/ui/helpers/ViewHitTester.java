package app.ui.helpers;

import android.view.View;

/**
 * View 碰撞检测工具
 *
 * 通过 getLocationOnScreen 获取 View 屏幕坐标，
 * 判断触摸点是否在 View 内部。
 */
public final class ViewHitTester {

    public static final ViewHitTester INSTANCE = new ViewHitTester();

    /** 判断点击位置是否落在指定 View 内 */
    public final boolean contains(View view, int x, int y) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int left = loc[0];
        int top = loc[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        return (y >= top && y <= bottom) && (x >= left && x <= right);
    }
}
