/*
 * Provides string helpers for file paths: split a path or a '+'-joined key into three parts, build
 * a cache key from a path, read its last or parent name, and join or normalize directory paths.
 * Everything sits in one companion object, and `impl` and `helper` both point to that object.
 * `buildKey` uses `splitPathSegments` and `Md5Utils.helper.hexHash`. `joinPaths` ends in
 * `normalizeDirPath`, which checks the real file system. `getRelativePath` reads the mounted
 * volume roots through `ScanController.application`, so it returns "" until that is set.
 */
package app.util2

import android.content.Context
import android.text.TextUtils
import app.scan.core.StorageVolumes
import app.clean.ScanController
import java.io.File

class PathUtils {

    companion object PathHelper {
        /**
         * Both fields point to the companion object, so Java callers reach the same members as
         * PathUtils.impl or PathUtils.helper.
         */
        @JvmField val impl: PathHelper = this
        @JvmField val helper: PathHelper = this

        /** Residual rule names: split = splitSegments, toAbsolute = normalizeDirPath, encode = buildKey. */
        fun split(md5segs: String): Array<String?> = splitSegments(md5segs)

        fun toAbsolute(path: String): String? = normalizeDirPath(path)

        fun encode(realPath: String): String? = buildKey(realPath)

        /** Lower bound of a `_data > ? AND _data < ?` range holding every path under [dir]. */
        @JvmStatic
        fun lowerBound(dir: String): String = dir.trimEnd('/') + "/"

        /** Upper bound of that range: '0' is the character right after '/'. */
        @JvmStatic
        fun upperBound(dir: String): String = dir.trimEnd('/') + "0"

        /**
         * 按 '+' 拆分为最多三段，前两段去除首尾空白，第三段为剩余部分
         */
        fun splitSegments(md5segs: String): Array<String?> {
            val ss = arrayOfNulls<String>(3)
            val pos1 = md5segs.indexOf('+')
            if (pos1 == -1) {
                // When there is no '+', only this branch trims segment 0. Otherwise segment 0
                // keeps its spaces, for example "a + b +c d" gives ["a ", "b", "c d"].
                ss[0] = md5segs.trim { it <= ' ' }
            } else {
                ss[0] = md5segs.substring(0, pos1)
                val pos2 = md5segs.indexOf('+', pos1 + 1)
                if (pos2 == -1) {
                    ss[1] = md5segs.substring(pos1 + 1).trim { it <= ' ' }
                } else {
                    ss[1] = md5segs.substring(pos1 + 1, pos2).trim { it <= ' ' }
                    ss[2] = md5segs.substring(pos2 + 1)
                }
            }
            return ss
        }

        /**
         * 通过文件获取缓存key值
         *
         * @param realPath 文件所在全路径
         */
        @JvmStatic
        fun buildKey(realPath: String): String? {
            // The key joins the hashes of the first two '/' parts with the raw remainder. For
            // "x/y/z/w" this gives hexHash("x")+"+"+hexHash("y")+"+z/w", lowercased. For an
            // absolute path segment 0 is empty, so the key starts with "+".
            val segs = splitPathSegments(realPath)
            if (segs.size > 2) {
                val sbuf = StringBuilder()
                if (!TextUtils.isEmpty(segs[0])) {
                    sbuf.append(Md5Utils.helper.hexHash(segs[0]!!))
                }
                if (!TextUtils.isEmpty(segs[1])) {
                    sbuf.append("+").append(Md5Utils.helper.hexHash(segs[1]!!))
                }
                if (!TextUtils.isEmpty(segs[2])) {
                    sbuf.append("+").append(segs[2])
                }
                return sbuf.toString().lowercase()
            }
            return null
        }

        /**
         * 按 '/' 拆分为最多三段，前两段去除首尾空白，第三段为剩余部分
         */
        fun splitPathSegments(realPath: String): Array<String?> {
            val ss = arrayOfNulls<String>(3)
            val pos1 = realPath.indexOf('/')
            if (pos1 == -1) {
                ss[0] = realPath.trim { it <= ' ' }
            } else {
                ss[0] = realPath.substring(0, pos1)
                val pos2 = realPath.indexOf('/', pos1 + 1)
                if (pos2 == -1) {
                    ss[1] = realPath.substring(pos1 + 1).trim { it <= ' ' }
                } else {
                    ss[1] = realPath.substring(pos1 + 1, pos2).trim { it <= ' ' }
                    ss[2] = realPath.substring(pos2 + 1)
                }
            }
            return ss
        }

        /**
         * 通过全路径得到最后一段的名称
         *
         * @return 最后一段的名称
         */
        fun getLastSegment(s: String?): String? {
            if(s.isNullOrEmpty()) {
                return s
            }
            val pos = s.lastIndexOf('/')
            // A '/' only at index 0, or no '/' at all, returns the input unchanged. A trailing '/'
            // also returns the whole string, so "a/b/" stays "a/b/".
            if(pos <= 0) {
                return s
            }
            if(pos+1 < s.length) {
                return s.substring(pos+1);
            }
            return s
        }

        /**
         * 通过全路径得到父目录的名称
         *
         * @return 父目录的名称
         */
        fun getParentName(s: String?): String? {
            val parent = s?.let { File(it).parent }
            // For "/a/b/c.txt" the parent is "/a/b", which gives "b". For "/a" the parent is "/",
            // which gives "". A path with no parent gives null.
            return parent?.run { substring(lastIndexOf('/') + 1) }
        }

        /**
         * 通过文件得到父目录的名称
         *
         * @return 父目录的名称
         */
        fun getParentFileName(file: File): String? {
            val parentPath = file.parent
            return parentPath?.run { substring(lastIndexOf('/') + 1) }
        }

        /**
         * 得到Android/data/xxx 的xxx名称
         * @param rootPath   SDCARD根路径
         * @param filePath    Android/data/xxx/aaa/bbb.txt
         * @return            xxx
         */
        fun getAndroidDataSubPath(rootPath: String, filePath: String): String? {
            val dataFlag = "Android/data/".lowercase()
            // The match ignores case and starts right after rootPath, so rootPath must end with
            // '/'. For root "/sdcard/" and file "/sdcard/Android/data/pkg/a.txt", dataPos1 is 21,
            // the next '/' is at 24, and the result is "pkg".
            if (filePath.lowercase().startsWith(dataFlag, rootPath.length)) {
                val dataPos1 = rootPath.length + dataFlag.length + 0
                val dataPos2 = filePath.indexOf('/', dataPos1)
                // dataPos1 > dataFlag.length holds only when rootPath is not empty. A file
                // directly under the data folder, with no further '/', gives null.
                if (dataPos2 > 0 && dataPos1 > dataFlag.length && dataPos2 <= filePath.length) {
                    return filePath.substring(dataPos1, dataPos2)
                }
            }
            return null
        }

        fun joinPaths(parent: String?, path: String?): String? {
            if (!TextUtils.isEmpty(parent) && !TextUtils.isEmpty(path)) {
                var p = parent!!
                if (!p.endsWith("/")) {
                    p += '/'
                }
                // Exactly one '/' joins the parts, so ("a", "/b") becomes "a/b", and then a '/' is
                // added if that is an existing directory.
                val p2 = if (path!!.startsWith("/")) path.substring(1) else path
                return normalizeDirPath(p + p2)
            }
            return null
        }

        /**
         * 去掉存储卷根路径后取第一级目录名，Android/data 与 Android/obb 下的路径返回空字符串
         */
        fun getRelativePath(s: String?): String {
            val context: Context? = ScanController.application
            context?:return ""
            if(TextUtils.isEmpty(s)) {
                return ""
            }
            var relativePath = s
            val pathsArray = StorageVolumes.finder.getMountedPaths(context)
            for(path in pathsArray) {
                if (relativePath!!.startsWith(path)) {
                    // `replace` removes every place the mount path appears, not only the prefix.
                    // If the matched mount path has no trailing '/', the remainder starts with '/'
                    // and the first name below is "".
                    relativePath = relativePath.replace(path, "")
                    break
                }
            }
            if (relativePath!!.startsWith("Android/data/") || relativePath.startsWith("Android/obb/")) {
                return ""
            }
            // Only the first directory level is returned, so "DCIM/Camera/x.jpg" gives "DCIM".
            val names = relativePath.split("/")
            return if (names.isNotEmpty()) {
                names[0]
            } else ""
        }

        /**
         * 得 sdcard 名称
         *
         * @param rootPath  SDCARD 根路径
         * @param filePath  具体文件路径
         */
        fun getStorageName(rootPath: String, filePath: String): String {
            var sdcardName = "SDCARD"
            if (filePath.length > rootPath.length) {
                val subPath = filePath.substring(rootPath.length)
                val pos = subPath.indexOf('/')
                // pos > 0 needs a name that is not empty, followed by '/'. For root "/storage/"
                // and file "/storage/emulated/0/x" the result is "emulated". Otherwise the
                // "SDCARD" default stays.
                if (pos > 0) {
                    sdcardName = subPath.substring(0, pos)
                }
            }
            return sdcardName
        }

        /**
         * 规格化目录路径，若 path 是目录且路径尾部没有 / 则自动加上
         * @param path 源路径
         * @return 规格化后的路径，若 path 为空字符串则返回 NULL
         */
        @JvmStatic
        fun normalizeDirPath(path: String): String? {
            if (TextUtils.isEmpty(path)) {
                return null
            }
            return if ("/" == path) {
                path
            } else if (File(path).isDirectory) {
                if (path.endsWith("/")) {
                    path
                } else {
                    "$path/"
                }
            } else path
        }
    }
}
