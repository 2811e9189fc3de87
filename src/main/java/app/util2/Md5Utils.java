/*
 * Computes message digests of byte arrays and files with any algorithm name MessageDigest accepts,
 * and returns null instead of throwing when hashing fails. HashHelper turns strings into keys. It
 * appends "booster", hashes the result through CleanUtilsKt.md5, and renders the digest as a hex
 * string or a long.
 */
package app.util2;

import app.clean.util.CleanUtilsKt;
import app.battery.HexChars;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class Md5Utils {
    public static final HashHelper helper = new HashHelper();

    /**
     * Streams the file into the digest in 1024-byte blocks. A missing file or an unknown algorithm
     * gives null, and the stream is closed on both the normal and the thrown path.
     */
    public static final byte[] digestFile(String algorithm, File file) {
        byte[] ret = null;
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            Intrinsics.checkNotNullParameter(is, "is");
            byte[] buffer = new byte[1024];
            MessageDigest md5 = MessageDigest.getInstance(algorithm);
            int numRead;
            do {
                numRead = is.read(buffer);
                if (numRead > 0) {
                    md5.update(buffer, 0, numRead);
                }
            } while (numRead != -1);
            ret = md5.digest();
        } catch (Exception e) {
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                }
            }
            throw th;
        }
        if (is != null) {
            try {
                is.close();
            } catch (Exception e3) {
            }
        }
        return ret;
    }

    /**
     * Returns null for an unknown algorithm name, a null array or any other exception during
     * hashing.
     */
    public static final byte[] digest(String algorithm, byte[] bs) {
        byte[] ret = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(algorithm);
            md5.update(bs);
            ret = md5.digest();
        } catch (Exception e) {
        }
        return ret;
    }


    public static final class HashHelper {
        public final String hexHash(String dir) {
            Intrinsics.checkNotNullParameter(dir, "dir");
            // Lowercasing with Locale.ROOT makes "/SDCard/Foo" and "/sdcard/foo" hash the same on
            // any device locale.
            String asciiLower = dir.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(asciiLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            String tp = Intrinsics.stringPlus(asciiLower, "booster");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = tp.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] hash = CleanUtilsKt.md5(bytes);
            String hex;
            if (hash != null) {
                int length = hash.length;
                if (length == 0) {
                    hex = "";
                } else {
                    // Two lowercase hex digits per byte, high nibble first
                    char[] chars = new char[length * 2];
                    for (int i = 0; i < length; i++) {
                        int j = i * 2;
                        // Each byte gives two table indexes. For 0xA7, (0xA7 & 240) >>> 4 = 10 and
                        // 0xA7 & 15 = 7.
                        chars[j] = HexChars.value[(hash[i] & 240) >>> 4];
                        chars[j + 1] = HexChars.value[hash[i] & 15];
                    }
                    hex = new String(chars);
                }
            } else {
                // A null digest gives null, and an empty digest gives an empty string.
                hex = null;
            }
            return hex;
        }

        /**
         * Unlike hexHash, this keeps the package name's case unchanged.
         */
        public final long hashToLong(String pkg) {
            Intrinsics.checkNotNullParameter(pkg, "pkg");
            String tp = Intrinsics.stringPlus(pkg, "booster");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = tp.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] hash = CleanUtilsKt.md5(bytes);
            Intrinsics.checkNotNullExpressionValue(hash, "MD5(tmpPkg.toByteArray())");
            long data = 0;
            // Any digest length other than 16 leaves the result at 0.
            if (hash != null && hash.length == 16) {
                // First 8 bytes of the digest, big-endian
                for (int i = 0; i < 8; i++) {
                    // Masking with 255 stops a negative byte from sign-extending over the higher
                    // bits. A byte of -1 adds 0xFF.
                    data = data << 8 | ((long) (hash[i] & 255));
                }
            }
            return data;
        }
    }
}
