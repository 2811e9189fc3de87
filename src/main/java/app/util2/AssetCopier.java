/*
 * Copies one asset file to a path on disk. It returns true only when the asset was opened, the
 * target recreated and every chunk written without an exception. Any file already at the path is
 * deleted first and missing parent directories are created. Both streams are closed through
 * Kotlin's closeFinally on the normal path and on the thrown path.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class AssetCopier {
    public static final boolean copyAsset(Context cxt, String assetName, String filePath) {
        Intrinsics.checkNotNullParameter(cxt, "cxt");
        boolean ret = true;
        // A null or empty name fails fast with false before any file is touched.
        if (assetName == null || assetName.length() == 0) {
            return false;
        }
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        try {
            InputStream is = cxt.getResources().getAssets().open(assetName);
            Intrinsics.checkNotNullExpressionValue(is, "cxt.resources.assets.open(assetPath)");
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    if (is != null) {
                        byte[] buf = new byte[8192];
                        try {
                            while (true) {
                                int len = is.read(buf);
                                // read returns -1 at the end of the stream, which ends the loop.
                                if (len <= 0) {
                                    break;
                                }
                                out.write(buf, 0, len);
                            }
                        } catch (Exception e) {
                            // A failed read or write makes the copy unsuccessful
                            ret = false;
                        }
                    } else {
                        ret = false;
                    }
                } catch (Throwable th) {
                    // closeFinally closes the stream and attaches any close failure to th as a
                    // suppressed exception before th is rethrown.
                    CloseableKt.closeFinally(out, th);
                    throw th;
                }
                CloseableKt.closeFinally(out, null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(is, th);
                throw th;
            }
            CloseableKt.closeFinally(is, null);
            return ret;
        } catch (Exception e2) {
            // Exceptions from opening the asset or creating the output file end here as false,
            // including those rethrown above.
            return false;
        }
    }
}
