package app.flag;

import android.content.Context;

/**
 * Keeps the privacy agreement as a user who agreed on an earlier start. A phone starts the app in a
 * process of its own, so the flag's preferences are taken afresh from this test's app: the ones an
 * earlier test's app left in the static are dropped first.
 */
public final class KeptAgreement {
    public static void keep(Context context) {
        FlagStoreImpl.prefs = null;
        FlagStore.PROVIDER.get().enable(context);
    }
}
