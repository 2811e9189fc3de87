// Stand-in for the hot-patch SDK's patch folder helper: patches live under the files folder's "tinker"; the Tinker stand-in loads none, so there is no patch id.
package hotfix.sdk.core.runtime.patch;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;

public final class PatchDirectoryHelper {
    public static File getPatchDirectory(ApplicationLike appLike) {
        return new File(appLike.getApplication().getFilesDir(), "tinker");
    }

    public static String getPatchId(ApplicationLike appLike) {
        return null;
    }
}
