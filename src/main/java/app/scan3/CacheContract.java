/*
 * Builds content URIs for the scan store from strings supplied by ScanStore.getPathInfo(), which
 * is read again on every call.
 */
package app.scan3;

import android.net.Uri;

import app.cleaner.scan.ScanStore;

public final class CacheContract {
    public static final TableUris tableUris = new TableUris();
    /**
     * Both fields refer to the same TableUris object.
     */
    public static final TableUris instance = tableUris;

    public static final class TableUris {
        public final Uri buildUri(String table) {
            return getTableUri(table);
        }

        public final Uri getTableUri(String str) {
            Uri parse = Uri.parse("content://" + ScanStore.getPathInfo().getPath() + "/" + str);
            return parse;
        }
    }

    public static final Uri getCacheRuleUri() {
        Uri parse = Uri.parse("content://" + ScanStore.getPathInfo().getCacheDir());
        return parse;
    }

    public static final Uri getResidualUri(int type) {
        String tableName;
        Uri parse = Uri.parse("content://" + ScanStore.getPathInfo().getDataDir());
        switch(type) {
            case 200:
                tableName = "pathquery";
                break;
            case 201:
                tableName = "regpathquery";
                break;
            case 202:
                tableName = "suffixquery";
                break;
            case 203:
                tableName = "langname";
                break;
            case 204:
                tableName = "langalert";
                break;
            case 205:
                tableName = "path_query_tmp";
                break;
            default:
                tableName = null;
                break;
        }
        if (tableName != null) {
            return Uri.withAppendedPath(parse, tableName);
        }
        return null;
    }

}
