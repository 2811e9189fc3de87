/*
 * Normalizes trailing path separators and splits comma-separated strings into arrays.
 */
package app.util2

import android.text.TextUtils
import java.io.File

/**
 * File path normalization helpers
 */
object PathUtils2 {
    fun withTrailingSeparator(path: String): String = when {
        TextUtils.isEmpty(path) -> File.separator // 避免空字符串越界
        // For example, a/b becomes a/b/.
        path[path.length - 1] != File.separatorChar -> path + File.separatorChar
        else -> path
    }

    /**
     * Drops at most one trailing separator and then always appends 0, so a/b/ gives a/b0 and empty
     * input gives 0.
     */
    fun stripTrailingSeparator(path: String): String = if (TextUtils.isEmpty(path)) {
        "0"
    } else {
        val safePath = path.takeIf { it[it.length - 1] != File.separatorChar }
            ?: path.substring(0, path.length - 1)
        safePath + "0"
    }

    /** Comma-separated id/dir lists of the residual rule rows (same as splitList). */
    @JvmStatic fun split(s: String?): Array<String> = splitList(s)

    @JvmStatic fun splitPaths(s: String?): Array<String> = splitList(s)

    fun splitList(s : String?) : Array<String>{
        // Null gives an empty array, while an empty string gives one empty element, and empty
        // fields between commas are kept.
        return s?.split(",")?.toTypedArray() ?: arrayOf()
    }
}
