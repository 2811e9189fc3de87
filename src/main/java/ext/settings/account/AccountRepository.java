package ext.settings.account;

import android.content.Context;
import android.net.Uri;

/**
 * Document-tree refresh for the file index: once a folder of the tree has been listed, observers
 * of its uri are told that its content may have changed.
 */
public final class AccountRepository {

    public static void refresh(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        context.getContentResolver().notifyChange(uri, null);
    }
}
