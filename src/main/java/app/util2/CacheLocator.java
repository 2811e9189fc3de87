/*
 * Keeps data files under the app's files dir in step with versions of them bundled as assets. Each
 * Config names a data file, a version file and a 7z asset. resolvePath reads the version number
 * from the asset copy of the version file and from the copy on disk. It calls AssetExtractor to
 * unpack the archive when the disk version is lower or the data file is missing. The two shared
 * configs use the same parent directory, so their files sit side by side.
 */
package app.util2;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Resolves cached data files at runtime, extracting them from the bundled
 * asset archives when the bundled version is newer than the one on disk.
 */
public final class CacheLocator {
    public static Config primary = new Config("ccn.db", "tcv.nkp", "tc.nkp", "ccn");
    public static Config secondary = new Config("cfm.db", "rtcv.nkp", "rtc.nkp", "ccn");

    /**
     * A cached data file, its version file, the asset archive it is extracted from
     * and the directory under the files dir that holds them.
     */
    public static final class Config {
        public String dataFileName;
        public String versionFileName;
        public String assetFileName;
        public String parentName;

        public Config(String dataFileName, String versionFileName, String assetFileName, String parentName) {
            this.dataFileName = dataFileName;
            this.versionFileName = versionFileName;
            this.assetFileName = assetFileName;
            this.parentName = parentName;
        }

        /**
         * Resolves the absolute path to the cached data file.
         * Compares the asset version with the version file on disk and extracts the asset archive if needed.
         */
        public String resolvePath(Context context) {
            int version = -1;
            if (!TextUtils.isEmpty(versionFileName)) {
                String content = readFileContent(context, versionFileName);
                // A missing or unreadable asset version yields -1, so only a missing data file can
                // then trigger extraction.
                version = content == null ? -1 : parseIntSafe(content);
            }
            int fsVersion = -1;
            File versionFile = new File(new File(context.getFilesDir(), parentName), versionFileName);
            if (versionFile.exists()) {
                String fsContent = readFileContent(versionFile.getAbsolutePath());
                if (fsContent != null) {
                    fsVersion = parseIntSafe(fsContent);
                }
            }
            File dataFile = new File(new File(context.getFilesDir(), parentName), dataFileName);
            // Example: asset version 5 and disk version 3 give 3 < 5, so the file is re-extracted;
            // equal versions with the file present return the existing path.
            if (fsVersion < version || !dataFile.exists()) {
                File extractDir = dataFile.getParentFile();
                if (dataFile.exists()) {
                    dataFile.delete();
                }
                if (extractDir != null && !extractDir.exists()) {
                    extractDir.mkdirs();
                }
                // A RuntimeException from native library loading inside extract propagates out of
                // this method.
                if (AssetExtractor.extract(context, assetFileName, extractDir.getAbsolutePath(), true)) {
                    // data file was extracted successfully
                    File targetVersionFile = new File(new File(context.getFilesDir(), parentName), versionFileName);
                    // The version file is written only after a successful extraction, so a failed
                    // attempt keeps the old version on disk and the next call retries.
                    targetVersionFile.delete();
                    AssetCopier.copyAsset(context, versionFileName, targetVersionFile.getAbsolutePath());
                    return dataFile.getAbsolutePath();
                }
                // On failure the caller gets null, and any old data file has already been deleted.
                return null;
            }
            return dataFile.getAbsolutePath();
        }

        private static String readFileContent(Context context, String fileName) {
            try {
                InputStream is = context.getAssets().open(fileName);
                // Closing the reader also closes the asset stream opened above.
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Lines are joined without separators, so a trailing newline does not
                        // affect parsing, but surrounding spaces make parseIntSafe return -1.
                        sb.append(line);
                    }
                    return sb.toString();
                }
            } catch (Exception e) {
                return null;
            }
        }

        private static String readFileContent(String path) {
            File file = new File(path);
            try {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    return sb.toString();
                }
            } catch (Exception e) {
                return null;
            }
        }

        private static int parseIntSafe(String str) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                return -1;
            }
        }
    }
}
