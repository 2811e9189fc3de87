// Stand-in for the hot-patch SDK's patch manager: the Tinker stand-in loads no patch, so none is ever waiting to be applied.
package patch.loader.api;

import android.content.Context;

public final class PatchManager {
    public static final PatchManager INSTANCE = new PatchManager();

    public static PatchManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean hasPendingPatch() {
        return false;
    }
}
