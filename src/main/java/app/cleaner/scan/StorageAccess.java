package app.cleaner.scan;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import java.util.List;

import androidx.documentfile.provider.DocumentFile;
import app.index.DocumentFileWrapper;

/**
 * The Android/data document tree the user granted (Android 11+): its URI, its root document and
 * its children.
 */
public final class StorageAccess {
    public static Uri treeUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");

    /**
     * The tree's root document, or null while no read permission on the tree is held.
     */
    public static DocumentFile getAccount(Context context) {
        if (context == null) {
            return null;
        }
        List<UriPermission> permissions = context.getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : permissions) {
            if (permission.isReadPermission() && treeUri.equals(permission.getUri())) {
                return ScanFile.getRootDocument(context);
            }
        }
        return null;
    }

    public static List<DocumentFileWrapper> listChildren(Uri uri) {
        return ScanFile.listChildUris(uri);
    }
}
