package app.access.permission.handler;

import android.app.Activity;
import android.content.Context;

import app.access.permission.handler.DefaultPermissionStrategy;
import app.access.permission.handler.JumpTarget;

/**
 * 悬浮窗的设备规则
 */
public final class AppSettingsRule extends DefaultPermissionStrategy {
    /**
     * Stays TO_ERROR until jumpToPermissionPage copies the checker's target.
     */
    public JumpTarget jumpTarget = JumpTarget.TO_ERROR;
    public final BaseTaskChecker checker;

    /**
     * Exactly one checker is chosen, at construction, by the first brand test that matches. The
     * last branch covers every other device.
     */
    public AppSettingsRule() {
        if (app.access.permission.handler.AppConfigView.isHuawei()) {
            checker = new HuaweiOverlayRule();
        } else if (app.access.permission.handler.AppConfigView.isVendorB()) {
            checker = new AppConfigView();
        } else if (app.access.permission.handler.AppConfigView.isVendorC()) {
            checker = new AppConfig();
        } else if (app.access.permission.handler.AppConfigView.isVendorD()) {
            checker = new AppInfoProvider();
        } else if (app.access.permission.handler.AppConfigView.isMeizu()) {
            checker = new AppConfig2();
        } else if (app.access.permission.handler.AppConfigView.isVendorF()) {
            checker = new Strings2();
        } else {
            checker = new AccountRepository();
        }
    }

    @Override
    public final boolean jumpToPermissionPage(Activity activity) {
        checker.jumpToPermissionPage(activity);
        // Copied after the jump, because the checker only settles its target during the attempt.
        jumpTarget = checker.getJumpTarget();
        return true;
    }

    @Override
    public final boolean hasPermission(Context context, String permission) {
        // The permission argument is not used. Every call reports the overlay state.
        return checker.hasPermission(context);
    }
}
