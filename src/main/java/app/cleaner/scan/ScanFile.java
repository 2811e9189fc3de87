package app.cleaner.scan;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.documentfile.provider.DocumentFile;
import app.index.DocumentFileWrapper;
import app.scan.core.ScanProgress;
import app.util2.ExternalPaths;
import app.util2.FileSystemUtils;
import app.util2.MimeUtils;
import app.clean.ScanController;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanFile {
    /**
     * Built once from StorageAccess.treeUri and reused. A later change to that URI has no effect
     * until this field is cleared.
     */
    public static DocumentFile rootDocument;
    public static final ScanFileLoader LOADER = new ScanFileLoader();
    public static final ScanFileLoader INSTANCE = LOADER;

    // The tree root only while its read grant is held; null sends rules to their storage path.
    public static final DocumentFile getRoot(Context context) {
        return StorageAccess.getAccount(context);
    }

    public static final List<DocumentFileWrapper> list(Uri treeUri) {
        return listChildUris(treeUri);
    }

    // Opens the document tree root once and caches it.
    public static final DocumentFile getRootDocument(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (rootDocument == null) {
            rootDocument = DocumentFile.fromTreeUri(context, StorageAccess.treeUri);
        }
        return rootDocument;
    }

    /**
     * Lists the direct children of a tree URI by document id only. Size and time are 0 and the
     * MIME type is empty. With no context, no resolver or any error, the result is the list
     * gathered so far, possibly empty.
     */
    public static final List<DocumentFileWrapper> listChildUris(Uri treeUri) {
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                treeUri,
                DocumentsContract.getDocumentId(treeUri)
        );

        String[] projection = new String[]{"document_id"};
        ArrayList<DocumentFileWrapper> files = new ArrayList<>();
        Cursor cursor = null;

        try {
            Context context = ScanController.getContext();
            if (context != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    cursor = contentResolver.query(childrenUri, projection, null, null, null);
                }
            }

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Uri child = DocumentsContract.buildDocumentUriUsingTree(treeUri, cursor.getString(0));

                    Intrinsics.checkNotNullExpressionValue(child, "child");

                    files.add(new DocumentFileWrapper(0L, 0L, "", child));
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // A failing close is ignored so the collected list is still returned.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return files;
    }

    public static final class ScanFileLoader {

        public final DocumentFileWrapper get(Uri treeUri) {
            return getFile(treeUri);
        }

        /**
         * Reads only the first row for the URI itself. Returns null for null input, no row, no
         * context or any error.
         */
        public final DocumentFileWrapper getFile(Uri treeUri) {
            if (treeUri == null) {
                return null;
            }

            // Column order must match the getString/getLong indices 0 to 3 below.
            String[] projection = new String[]{"document_id", "_size", "last_modified", "mime_type"};
            Cursor cursor = null;

            try {
                Context context = ScanController.getContext();
                ContentResolver contentResolver;
                cursor = context != null && (contentResolver = context.getContentResolver()) != null
                        ? contentResolver.query(treeUri, projection, null, null, null)
                        : null;

                if (cursor != null && cursor.moveToFirst()) {
                    String docId = cursor.getString(0);
                    long size = cursor.getLong(1);
                    long lastModified = cursor.getLong(2);
                    String mimeType = cursor.getString(3);

                    Uri child = DocumentsContract.buildDocumentUriUsingTree(treeUri, docId);

                    // A null MIME type throws here. The catch below turns that into a null result.
                    Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
                    Intrinsics.checkNotNullExpressionValue(child, "child");

                    return new DocumentFileWrapper(size, lastModified, mimeType, child);
                }
            } catch (Throwable throwable) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable throwable) {
                    }
                }
            }
            return null;
        }

        // Deletes the document and records the freed size; protected paths are reported as skipped.
        public final void markDeleted(DocumentFile documentFile, long fileSize, boolean checkCloudPath, ScanProgress deleteResult) {
            Intrinsics.checkNotNullParameter(deleteResult, "deleteResult");
            Context context = ScanController.getContext();
            if (context == null) {
                return;
            }

            if (checkCloudPath) {
                try {
                    String docPath = ExternalPaths.UriResolver.INSTANCE.resolve(context, documentFile.getUri().toString());
                    String path = FileSystemUtils.FileHelper.INSTANCE.extractExtension(docPath);
                    if (!TextUtils.isEmpty(path)) {
                        boolean isCloudStoragePath = MediaExtensions.MEDIA_EXTENSIONS.contains(path);
                        if (isCloudStoragePath) {
                            if (!StringsKt.contains(docPath, "Android/data/", false)) {
                                deleteResult.addPath(docPath);
                                return;
                            }
                        } else {
                            Intrinsics.checkNotNull(path);
                            // The length guard keeps substring(1) from yielding an empty or
                            // one-character path. For example, "/ab" becomes "ab".
                            if (path.length() > 2) {
                                String trimmedPath = path.substring(1);
                                Intrinsics.checkNotNullExpressionValue(trimmedPath, "this as java.lang.String).substring(startIndex)");
                                String normalized = MimeUtils.helper.getMimeType(trimmedPath);
                                if (MimeUtils.helper.isImage(normalized) && !StringsKt.contains(docPath, "Android/data/", false)) {
                                    deleteResult.addPath(docPath);
                                    return;
                                }
                            }
                        }
                    }
                } catch (Throwable throwable) {
                }
            }

            try {
                // A null document counts as not deleted, so no size is added.
                boolean shouldMarkDeleted = documentFile != null
                        ? documentFile.delete()
                        : false;
                if (shouldMarkDeleted) {
                    deleteResult.cleaning = true;
                    deleteResult.addSize(fileSize);
                }
            } catch (Exception exception) {
            }
        }

        /**
         * Like listChildUris, but each child carries size, modification time and MIME type. A row
         * with a null MIME type throws, ending the loop. Rows read before it are still returned.
         */
        public final List<DocumentFileWrapper> listChildren(Context context, Uri rootUri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(rootUri, "uri");

            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                    rootUri,
                    DocumentsContract.getDocumentId(rootUri)
            );

            // Column order must match the cursor indices 0 to 3 read in the loop.
            String[] projection = new String[]{"document_id", "_size", "last_modified", "mime_type"};
            List<DocumentFileWrapper> files = new ArrayList<>();
            Cursor cursor = null;

            try {
                cursor = context.getContentResolver().query(
                        childrenUri,
                        projection,
                        null,
                        null,
                        null
                );

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String docId = cursor.getString(0);
                        long size = cursor.getLong(1);
                        long lastModified = cursor.getLong(2);
                        String mimeType = cursor.getString(3);

                        Uri child = DocumentsContract.buildDocumentUriUsingTree(rootUri, docId);

                        Intrinsics.checkNotNullExpressionValue(mimeType, "mimeType");
                        Intrinsics.checkNotNullExpressionValue(child, "child");

                        files.add(new DocumentFileWrapper(size, lastModified, mimeType, child));
                    }
                }
            } catch (Throwable ignored) {
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
            return files;
        }
    }
}
