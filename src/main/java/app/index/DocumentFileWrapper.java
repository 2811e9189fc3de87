/*
 * Immutable value describing one document by its size, time, MIME type and Uri. Equality and
 * hashing cover all four fields, and isDirectory tells folders from files by the MIME type alone.
 */
package app.index;

import android.net.Uri;
import android.provider.DocumentsContract;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFileWrapper {

    public final long size;

    public final long time;

    public final String mimeType;

    public final Uri uri;

    public DocumentFileWrapper(long size, long time, String mimeType, Uri uri) {
        // These checks throw when mimeType or uri is null, so hashCode and toString can
        // dereference both fields without further null tests.
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.size = size;
        this.mimeType = mimeType;
        this.time = time;
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentFileWrapper)) {
            return false;
        }
        DocumentFileWrapper other = (DocumentFileWrapper) o;
        if (size != other.size) {
            return false;
        }
        if (time != other.time) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, other.mimeType)) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with the multiplier 31, over the same four fields
        // that equals compares, so wrappers that are equal always hash alike.
        int result = Long.hashCode(size);
        result = result * 31 + Long.hashCode(time);
        result = result * 31 + mimeType.hashCode();
        result = result * 31 + uri.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DocumentFileWrapper(size=" + size + ", time=" + time + ", mimeType=" + mimeType + ", uri=" + uri + ")";
    }

    public final boolean isDirectory() {
        // The match is exact and case-sensitive against the platform's directory MIME type; any
        // other value, including an empty string, counts as a file.
        return Intrinsics.areEqual(DocumentsContract.Document.MIME_TYPE_DIR, mimeType);
    }

}
