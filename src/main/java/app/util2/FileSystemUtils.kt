/*
 * Supports a cleaning scan with file-system helpers: permission setting through reflection,
 * categorising files by extension, depth-limited size sums and file listing over both java.io.File
 * and DocumentFileWrapper trees, and deletion that keeps media files and prunes emptied parent
 * directories. The outer object's four fields all refer to FileHelper, whose short-named entry
 * points forward to longer implementations. The File and DocumentFileWrapper walks that count
 * depth stop by ScanController.scanConfig.scanFileLevel; deleteRecursive uses its own cap of 15.
 * The DocumentFileWrapper walks return early unless ScanController.context is set. clearPath is
 * the deletion entry: it passes the target's parent as stopAt, so the upward pruning in deleteFile
 * never removes that parent or anything above it.
 */
package app.util2

import android.text.TextUtils
import app.cache6.ActivityCheck
import app.clean.ScanController
import app.clean.scan.ScanType
import app.cleaner.scan.CacheType
import app.cleaner.scan.MediaExtensions
import app.cleaner.scan.ScanCallbacks
import app.cleaner.scan.ScanFile
import app.index.DocumentFileWrapper
import app.junk.JunkScanner
import app.scan.core.FileEntry
import app.scan.core.ScanProgress
import java.io.File
import java.lang.reflect.Method

object FileSystemUtils {

    /**
     * All four of these fields point to the same FileHelper object, so any of them can be used
     * interchangeably.
     */
    @JvmField val scanner = FileHelper
    @JvmField val instance = FileHelper
    @JvmField val helper = FileHelper
    @JvmField val impl = FileHelper

    /**
     * Removes null entries from the list in place as a side effect of summing; see
     * FileHelper.totalSize.
     */
    fun totalSize(items: MutableList<FileEntry>?): Long = FileHelper.totalSize(items)

    // 共享资源
 var setPermissionsMethod: Method? = null

    /**
     * Returns whatever Int the reflected android.os.FileUtils.setPermissions returns, or -1 when
     * the method cannot be found or the invocation throws.
     */
    fun setPermissions(path: String, mode: Int, uid: Int, gid: Int): Int {
        if (setPermissionsMethod == null) {
            try {
                val fileUtils = Class.forName("android.os.FileUtils")
                val m = fileUtils.getDeclaredMethod(
                    "setPermissions",
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                // Turns off Java access checks for the member so the reflective invoke is not
                // refused for visibility.
                m.isAccessible = true
                setPermissionsMethod = m
            } catch (e: Exception) {
            }
        }

        try {
            if (setPermissionsMethod != null) {
                // The receiver is null because the method is looked up as static; the result is
                // cast from the boxed return value to Int.
                return setPermissionsMethod!!.invoke(null, path, mode, uid, gid) as Int
            }
        } catch (e: Exception) {
        }
        return -1
    }

    object FileHelper {

        fun scanFiles(item: FileEntry, wrapper: DocumentFileWrapper?, files: MutableSet<FileEntry.FileItem>, depth: Int, callback: ScanCallbacks?, junkScanner: JunkScanner?, scanType: ScanType, onStopListener: ActivityCheck) =
            collectItems(item, wrapper, files, depth, callback, junkScanner, scanType, onStopListener)

        fun collect(path: String, files: MutableSet<String>, depth: Int) = collectFiles(path, files, depth)

        fun scan(root: DocumentFileWrapper?, depth: Int, item: FileEntry): Long = sumSizes(root, depth, item)

        fun list(file: File?): Array<String>? = listNames(file)

        fun listFiles(file: File?): Array<String>? = listNames(file)

        fun sizeOfPath(path: String?): Long = sizeOf(path)

        fun getDirSize(file: File?, depth: Int): Long = dirSize(file, depth)

        /** Category of a path by its file extension (lists in MediaExtensions); UN_KNOW for anything else. */
        fun getCategory(path: String?): app.clean.scan.FileCategory {
            // Lowercasing makes matching case-insensitive, so "PHOTO.JPG" is tested as
            // "photo.jpg"; a null path gives UN_KNOW.
            val name = path?.lowercase() ?: return app.clean.scan.FileCategory.UN_KNOW
            fun matches(list: List<String>) = list.any { name.endsWith(it) }
            // Lists are tried in this order and the first suffix match wins, so an extension
            // present in two lists takes the earlier category.
            return when {
                matches(MediaExtensions.IMAGE_EXTENSIONS) -> app.clean.scan.FileCategory.IMAGE
                matches(MediaExtensions.VIDEO_EXTENSIONS) -> app.clean.scan.FileCategory.VIDEO
                matches(MediaExtensions.AUDIO_EXTENSIONS) -> app.clean.scan.FileCategory.AUDIO
                matches(MediaExtensions.LOG_EXTENSIONS) -> app.clean.scan.FileCategory.LOG
                matches(MediaExtensions.APK_EXTENSIONS) -> app.clean.scan.FileCategory.APK
                matches(MediaExtensions.DOCUMENT_EXTENSIONS) -> app.clean.scan.FileCategory.DOCUMENT
                matches(MediaExtensions.TEMP_EXTENSIONS) -> app.clean.scan.FileCategory.TEMP
                else -> app.clean.scan.FileCategory.UN_KNOW
            }
        }

        /**
         * 删除文件
         * 1. 尝试正常删除
         * 2. 删除后清理空父目录
         */
        fun deleteFile(file: File, stopAt: File? = null): Boolean {
            // Only the deletion of file itself decides the result; whether pruning of empty
            // parents succeeds has no effect on the return value.
            var deleted = false
            try {
                val parent = file.parentFile
                // The parent is read before deleting so the pruning walk starts from the directory
                // that held the file.
                deleted = file.delete()
                if (!deleted) {
                    return false
                }

                // 尝试清理空目录
                try {
                    var p = parent
                    // A null listing (unreadable, or not a directory) counts as empty, just like
                    // an empty one. Pruning walks upward until an ancestor still has entries or
                    // it reaches stopAt, the directory above the cleaned root.
                    while (p != null && p != stopAt && p.listFiles()?.isEmpty() != false) {
                        // The result of p.delete() is ignored; if it fails, the parent still lists
                        // p, so the next emptiness check normally ends the walk.
                        val next = p.parentFile
                        p.delete()
                        p = next
                    }
                } catch (ignored: Exception) {
                    // 忽略父目录清理异常
                }

            } catch (e: Exception) {
                // 删除失败不抛出异常
            }
            return deleted
        }

        /**
         * Returns null for a null file, when File.list() itself returns null (not a directory or
         * an I/O error), or when listing throws.
         */
        fun listNames(file: File?): Array<String>? {
            if (file == null) return null
            return try {
                file.list()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Returns null for a null or empty path, a path that does not exist, or when
         * canonicalisation throws.
         */
        fun canonicalPath(path: String?): String? {
            if (path.isNullOrEmpty()) return null
            val file = File(path)
            if (!file.exists()) return null
            return try {
                file.canonicalPath
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Surrounding characters at or below code 32 are trimmed, but only to test for blank
         * input; the dot and slash searches then run on the untrimmed path. Examples: "a.txt"
         * gives ".txt", "/x/a.tar.gz" gives ".tar.gz", and "d.e/f" gives "" because no dot comes
         * after the last separator.
         */
        fun extractExtension(path: String?): String? {
            if (path == null) return null
            var start = 0
            var end = path.length - 1
            var started = false

            // 去除首尾空白字符
            while (start <= end) {
                val c = if (started) path[end] else path[start]
                val isSpace = c.code <= 32
                if (!started) {
                    if (!isSpace) started = true else start++
                } else {
                    if (!isSpace) break
                    end--
                }
            }

            // Blank input is returned unchanged, so "  " gives "  " rather than "".
            if (path.subSequence(start, end + 1).isEmpty()) return path
            // With no separator lastIndexOf gives -1, so the dot search starts at index 0.
            val slashIndex = path.lastIndexOf(File.separator)
            // Takes the first dot after the last separator, so every suffix is kept, and a dotfile
            // such as "/h/.rc" gives ".rc".
            val dotIndex = path.indexOf(".", slashIndex + 1)
            if (dotIndex == -1) return ""
            return path.substring(dotIndex)
        }

        /**
         * Adds the path of each regular file; the file check comes before the depth check, so with
         * scanFileLevel 2 and a start depth of 0, directories at depths 0 to 2 are listed and
         * files found at depth 3 are still added. A missing path is neither a file nor listable
         * and adds nothing.
         */
        fun collectFiles(path: String, files: MutableSet<String>, depth: Int) {
            val file = File(path)
            if (file.isFile) {
                files.add(path)
                return
            }
            if (depth > ScanController.scanConfig.scanFileLevel) return
            val subs = listNames(file) ?: return
            if (subs.isEmpty()) return
            for (s in subs) {
                collectFiles(
                    File(file, s).absolutePath,
                    files,
                    depth + 1
                )
            }
        }

        fun sizeOf(path: String?): Long {
            // A null or empty path gives 0; otherwise sizing starts at depth 0 against the
            // configured level.
            return if (TextUtils.isEmpty(path)) 0L else dirSize(File(path!!), 0)
        }

        /**
         * Adds one FileItem per document file, adds its size to item.size and reports it to the
         * callback; directories are listed through ScanFile.LOADER and walked recursively.
         */
        fun collectItems(
            item: FileEntry, wrapper: DocumentFileWrapper?, files: MutableSet<FileEntry.FileItem>,
            depth: Int, callback: ScanCallbacks?, junkScanner: JunkScanner?, scanType: ScanType,
            onStopListener: ActivityCheck
        ) {
            if (wrapper == null) return
            // Without a context nothing is collected, silently.
            val context = ScanController.context ?: return
            if (!wrapper.isDirectory) {
                val uriStr = wrapper.uri.toString()
                // The non-null assertion and indexes 0 to 2 require UriResolver.segments to return at
                // least three entries, or this throws.
                val fileInfo = ExternalPaths.UriResolver.segments(context, uriStr)
                // The modification time is recorded only when a junkScanner with depth above 2 is
                // given; otherwise the item gets 0.
                val time =
                    if (junkScanner != null && junkScanner.depth > 2) wrapper.time else 0L
                val size = wrapper.size
                files.add(
                    FileEntry.FileItem(
                        uriStr,
                        fileInfo!![0],
                        size,
                        time,
                        fileInfo[2],
                        fileInfo[1]
                    )
                )
                item.size += size
                callback?.onScanning(scanType, CacheType.SDCARD_CACHE, 0, fileInfo[0], size, null)
                return
            }

            // As in collectFiles, files one level past the limit are still added because this
            // check follows the file branch.
            if (depth > ScanController.scanConfig.scanFileLevel) return
            val children = ScanFile.LOADER.listChildren(context, wrapper.uri)
            if (children.isEmpty()) return
            for
            (child in children) {
                // Once isActive() returns true the remaining siblings are skipped; each enclosing
                // level checks again before its next child, so the walk unwinds without visiting
                // more entries.
                if (onStopListener.isActive()) return
                collectItems(item, child, files, depth + 1, callback, junkScanner, scanType, onStopListener)
            }
        }


        /**
         * 递归累计 DocumentFileWrapper 下所有文件的大小，
         * 同时把遇到的文件的修改时间写入 item.lastModified；受最大扫描深度限制
         */
        fun sumSizes(root: DocumentFileWrapper?, depth: Int, item: FileEntry): Long {
            // Returns 0 when context or root is missing, or when the depth is exceeded for a
            // directory.
            val context = ScanController.context ?: return 0L
            if (root == null) return 0L
            if (!root.isDirectory) {
                // Every file visited overwrites modifiedTime, so afterwards it holds the time of
                // the last file in traversal order, not the newest one.
                item.modifiedTime = root.time
                return root.size
            }
            if (depth > ScanController.scanConfig.scanFileLevel) return 0L
            var total = 0L
            val children = ScanFile.LOADER.listChildren(context, root.uri)
            if (children.isEmpty()) return total
            for (child in children) {
                total += sumSizes(child, depth + 1, item)
            }
            return total
        }


        // 递归计算文件或目录的大小，跳过符号链接目录，受最大扫描深度限制
        fun dirSize(file: File?, depth: Int): Long {
            // Files give their length; directories are summed recursively with depth + 1; anything
            // else, such as a missing path, gives 0.
            if (file == null) return 0L
            if (file.isFile) return file.length()
            if (file.isDirectory) {
                var actuallyRecursive = false
                try {
                    // 规范路径与绝对路径不同说明是符号链接
                    val pseudoCanonical = if (file.parent != null) {
                        // Only the parent is canonicalised, so a link in an ancestor is resolved
                        // on both sides; for /a/link pointing to /b, the canonical /b differs from
                        // the absolute /a/link and the directory counts as 0.
                        val canonicalParent = file.parentFile?.canonicalFile
                        File(canonicalParent, file.name)
                    } else file
                    // If canonicalisation throws, the flag stays false and the directory is walked
                    // as a normal one.
                    actuallyRecursive = pseudoCanonical.canonicalFile != pseudoCanonical.absoluteFile
                } catch (ignore: Exception) {
                }
                if (actuallyRecursive) return 0L
                if (depth > ScanController.scanConfig.scanFileLevel) return 0
                val children = listNames(file)
                if (children == null || children.isEmpty()) return 0L

                var total = 0L
                for (name in children) {
                    total += dirSize(File(file, name), depth + 1)
                }
                return total
            }

            return 0L
        }

        // 递归删除目录内容；allowMediaFiles 为 true 时保留媒体文件等，只记录其路径
        fun deleteRecursive(
            path: File,
            depth: Int,
            deleteResult: ScanProgress,
            allowMediaFiles: Boolean,
            systemPath: String?,
            stopAt: File? = null
        ) {
            // A missing path does nothing; a plain file or an empty or unlistable directory lists
            // as null or empty and goes straight to deleteFile, with no size recorded.
            if (!path.exists()) return
            val array = path.list()
            if (array == null || array.isEmpty()) {
                deleteFile(path, stopAt)
                return
            }

            for (name in array) {
                val child = File(path, name)
                // Real directories are descended up to a fixed depth of 15, independent of
                // scanFileLevel; a symlinked directory or one past that depth falls through to the
                // per-entry handling below.
                if (child.isDirectory) {
                    var actuallyRecursive = false
                    try {
                        val pseudoCanonical = if (child.parent != null) {
                            val canonicalParent = child.parentFile?.canonicalFile
                            File(canonicalParent, child.name)
                        } else child
                        actuallyRecursive = pseudoCanonical.canonicalFile != pseudoCanonical.absoluteFile
                    } catch (ignore: Exception) {
                    }
                    if (!actuallyRecursive && depth <= 15) {
                        deleteRecursive(child, depth + 1, deleteResult, allowMediaFiles, systemPath, stopAt)
                        // The directory itself is not deleted here; it disappears only through
                        // deleteFile's upward pruning once its last child is removed, and only
                        // below stopAt.
                        continue
                    }
                }
                if (allowMediaFiles) {
                    try {
                        val filePath = child.absolutePath
                        val ext = extractExtension(filePath)
                        if (!TextUtils.isEmpty(ext)) {
                            // extractExtension keeps the leading dot and every suffix, so the
                            // whole string from the first dot must match an entry;
                            // "clip.final.mp4" is tested as ".final.mp4".
                            if (MediaExtensions.MEDIA_EXTENSIONS.contains(ext)) {
                                // 媒体文件：记录路径，不删除
                                if (!filePath.contains("/Android/data/")) {
                                    deleteResult.addPath(filePath)
                                    continue
                                }
                            } else if (ext!!.length > 2) {
                                val name = ext.substring(1)
                                val normalized = MimeUtils.helper.getMimeType(name)
                                if (MimeUtils.helper.isImage(normalized) && !filePath.contains(
                                        "/Android/data/"
                                    )
                                ) {
                                    deleteResult.addPath(filePath)
                                    continue
                                }
                            }
                        }
                    } catch (t: Throwable) {
                    }
                }
                // The length is read before deleting because it cannot be read once the file is
                // gone.
                val fileSize = child.length()
                if (deleteFile(child, stopAt)) {
                    // cleaning is set only by an actual deletion; kept media paths never set it.
                    deleteResult.cleaning = true
                    deleteResult.addSize(fileSize)
                }
            }
        }

        /**
         * Returns a ScanProgress holding either the freed size or the kept paths; an empty result
         * means nothing existed, nothing could be deleted, or an exception interrupted the check.
         */
        fun clearPath(
            file: File,
            allowMediaFiles: Boolean,
            systemPath: String?
        ): ScanProgress {
            val result = ScanProgress()
            try {
// 1. 文件不存在，直接返回
                if (!file.exists()) return result
                if (!file.isFile) {
                    // Passing the parent as stopAt lets pruning remove the emptied target
                    // directory itself but never its parent.
                    deleteRecursive(file, 0, result, allowMediaFiles, systemPath, file.parentFile)
                    return result
                }
// 2. 如果允许媒体文件保留
                if (allowMediaFiles) {
                    try {
                        val path = file.absolutePath
                        val ext = extractExtension(path)

                        if (!TextUtils.isEmpty(ext)) {
                            if (ext in MediaExtensions.MEDIA_EXTENSIONS) {
                                // 2.1 A media file outside Android/data/ is kept, not deleted
                                if (!path.contains("/Android/data/")) {
                                    result.addPath(path)
                                    return result
                                }
                            } else if (ext!!.length > 2) {
// 2.2 Kept when the extension minus its first character is an image type and the file is outside Android/data/
                                val possibleExt = ext.substring(1)
                                val normalizedExt = MimeUtils.helper.getMimeType(possibleExt)
                                if (MimeUtils.helper.isImage(normalizedExt) && !path.contains("/Android/data/")) {
                                    result.addPath(path)
                                    return result
                                }
                            }
                        }

                    } catch (ignored: Throwable) {
                        // 忽略异常
                    }
                }
            } catch (ignored: Exception) {
                // If exists or isFile throws, the empty result is returned without trying to
                // delete.
                return result
            }

            // 3. 普通文件直接删除
            try {
                val fileSize = file.length()
                // The parent is again the stop point, so deleting a single file prunes nothing
                // above it.
                if (deleteFile(file, file.parentFile)) {
                    result.cleaning = true
                    result.addSize(fileSize)
                }
            } catch (ignored: Exception) {
                // 删除失败跳过
            }

            return result
        }

        /**
         * Null entries are removed from the list while summing. If iteration throws, for instance
         * because remove is unsupported, the sum so far is returned. A null or empty list gives 0.
         */
        fun totalSize(items: MutableList<FileEntry>?): Long {
            if (items != null && !items.isEmpty()) {
                var size = 0L

                try {
                    val iterator = items.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        val item = if (next == null) {
                            iterator.remove()
                            continue
                        } else {
                            next
                        }
                        size += item.size
                    }
                } catch (ignored: Exception) {
                }
                return size
            } else {
                return 0L
            }
        }
    }
}
