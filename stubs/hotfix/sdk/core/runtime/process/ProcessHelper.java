// Stand-in for the hot-patch SDK's process helper: the main process is the one named after the package.
package hotfix.sdk.core.runtime.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public final class ProcessHelper {
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
