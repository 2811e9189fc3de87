package app.cache9;

import android.content.ContentValues;

/**
 * An app update the update check lists, as a row of the update table "aa" (UpdateTableSchema).
 */
public final class AppUtils {
    public final String packageName;
    public final String versionName;
    public final int versionCode;
    public final String downloadUrl;
    public final String checksum;
    public final int size;
    public final String title;
    public final String description;
    public final String appName;

    public AppUtils(UpdateInfo info) {
        packageName = info.getPackage();
        versionName = info.getVersionName();
        versionCode = info.getId();
        downloadUrl = info.getDownloadUrl();
        checksum = info.getChecksum();
        size = info.getFileSize();
        title = info.getTitle();
        description = info.getDescription();
        appName = info.getAppName();
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("p", packageName);
        values.put("vn", versionName);
        values.put("vc", versionCode);
        values.put("d_u", downloadUrl);
        values.put("d_m", checksum);
        values.put("d_s", size);
        values.put("t1", title);
        values.put("t2", description);
        values.put("a", appName);
        values.put("ts", System.currentTimeMillis());
        return values;
    }
}
