// Stand-in for the hot-patch SDK's result listener base: the SDK tells it each step of loading a patch; the base does nothing with them.
package hotfix.sdk.core.runtime.reporter;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

public class BasePatchResultListener {
    public final Context context;

    public BasePatchResultListener(Context context) {
        this.context = context;
    }

    public void onPatchException(File file, List<File> list, Throwable t) {
    }

    public void onReceiveIntent(Intent intent) {
    }

    public void onPatchInfo(File file, SharePatchInfo sharePatchInfo, String str) {
    }

    public void onPatchResult(File patchFile, boolean loaded, long timeCost) {
    }

    public void onPatchFailure(File patchFile, File patchList, String message, int errorCode) {
    }

    public void onLoadException(File file, Throwable t) {
    }

    public void onPatchStatus(File file, int status) {
    }

    public void onPatchDetail(File file, String detail, String id) {
    }
}
