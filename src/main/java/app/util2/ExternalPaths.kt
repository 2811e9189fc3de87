/*
 * Turns tree document URIs under the primary volume's Android/data into local paths or path parts
 * by stripping a fixed URI prefix and turning each %2F into a slash. Only the separator is
 * decoded, so other percent escapes stay as they are. The primary volume root is cached in
 * volumePath, which segments and resolve share; lastSegment needs no volume.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import app.scan.core.StorageVolumes

object ExternalPaths {
    /**
     * 将 Android/data 下的 SAF 文档 URI 转换为本地文件路径
     */
    object UriResolver {
        /**
         * Stays empty until a primary volume is found, so the volume lookup runs again on each
         * call until then.
         */
        private var volumePath = ""

        fun lastSegment(uriPath: String): String {
            // For a remainder such as Android%2Fdata%2Fpkg, this yields pkg.
            val parts = uriPath
                .replace("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A", "")
                .split("%2F")
            return if (parts.isNotEmpty()) parts[parts.size - 1] else ""
        }

        fun segments(context: Context?, uriPath: String): Array<String> {
            val segment = uriPath
                .replace("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A", "")
                .replace("%2F", "/")
            // Fills the shared volume root only while it is still empty; resolve repeats this same
            // step.
            if (TextUtils.isEmpty(volumePath)) {
                val c = StorageVolumes.finder.getPrimary(context)
                if (c != null) {
                    volumePath = c.rootPath
                }
            }
            val fullPath = "$volumePath$segment"
            var parent = ""
            var current = ""
            // For a full path ending in Android/data/pkg, this gives parent data and current pkg.
            val subs = fullPath.split("/")
            // With fewer than two parts, parent and current both stay empty strings.
            if (subs.size >= 2) {
                current = subs[subs.size - 1]
                parent = subs[subs.size - 2]
            }
            // The order is fixed: full path, parent, current.
            return arrayOf(fullPath, parent, current)
        }

        fun resolve(context: Context?, uriPath: String): String {
            val segment = uriPath
                .replace("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A", "")
                .replace("%2F", "/")
            if (TextUtils.isEmpty(volumePath)) {
                val c = StorageVolumes.finder.getPrimary(context)
                if (c != null) {
                    volumePath = c.rootPath
                }
            }
            return "$volumePath$segment"
        }
    }
}
