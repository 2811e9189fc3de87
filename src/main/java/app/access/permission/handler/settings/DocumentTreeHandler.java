package app.access.permission.handler.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Other apps' private files (Android/data): a document tree the user grants once.
 */
public final class DocumentTreeHandler extends SettingsPageRule {
    public static final Uri TREE = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");

    @Override
    public boolean verify(Context context, String permission) {
        for (UriPermission granted : context.getContentResolver().getPersistedUriPermissions()) {
            if (TREE.equals(granted.getUri()) && granted.isReadPermission()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Intent pageIntent(Activity activity) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUriUsingTree(TREE, "primary:Android/data"));
    }
}
