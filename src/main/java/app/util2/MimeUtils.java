/*
 * Maps file extensions to MIME types through Android's MimeTypeMap and tests whether a MIME type
 * is an image type.
 */
package app.util2;

import android.webkit.MimeTypeMap;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MimeUtils {
    public static final MimeHelper helper = new MimeHelper();

    public static final class MimeHelper {
        public final String getMimeType(String fileExtension) {
            if (fileExtension == null) {
                return null;
            }
            MimeTypeMap singleton = MimeTypeMap.getSingleton();
            // Lowercasing lets "JPG" and "jpg" resolve alike; an unknown extension yields null.
            String lowerExtension = fileExtension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerExtension, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            return singleton.getMimeTypeFromExtension(lowerExtension);
        }

        public final boolean isImage(String mimeType) {
            // The prefix test is case-sensitive: "image/png" gives true, while "IMAGE/PNG" and
            // null give false.
            return mimeType != null && StringsKt.startsWith(mimeType, "image/", false);
        }
    }
}
