package app.ui.helpers;

import android.content.Context;
import android.os.Build;

/**
 * 设备兼容性工具
 *
 * - isR() — 判断是否 Android R+（SDK >= 30）
 * - px2dp(Context, float) — 像素转 dp
 */
public final class DeviceUtils {

    public static final DeviceUtils INSTANCE = new DeviceUtils();

    /** 判断设备是否为 Android 11 (SDK 30)+ */
    public final boolean isR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    /** 像素转 dp */
    public final int px2dp(Context context, float px) {
        return (int) ((px / context.getResources().getDisplayMetrics().density) + 0.5f);
    }
}
