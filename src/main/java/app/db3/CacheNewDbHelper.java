/*
 * Creates the schema of a separate database file, mf_cache_new.db, at version 1, with three tables
 * and an index on pathinfo.pkgid, all in one transaction. Compared with CacheDbHelper,
 * pathinfo.pathid is text rather than integer, query_desc stores an id, a language and a text per
 * row, and pkg is keyed by package name with a version text instead of a numeric id.
 */
package app.db3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheNewDbHelper extends SQLiteOpenHelper {

    public CacheNewDbHelper(Context context) {
        super(context, "mf_cache_new.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.beginTransaction();

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS pathinfo(\n" +
                "\t_id     integer primary key autoincrement,\n" +
                "\tpathtype\tinteger\tdefault(0),\n" +
                "\tpathid\ttext,\n" +
                "\tpath\ttext,\n" +
                "\tcleantype\tinteger default(0),\n" +
                "\tcleanlevel\tinteger default (0),\n" +
                "\tpkgid\tinteger,\n" +
                "\tcleanadv\tinteger default (0),\n" +
                "\tcleanpro\tinteger default (0),\n" +
                "\tlangdesc\ttext\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS query_desc(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\tdesc_id\ttext,\n" +
                "\tdesc_lang\ttext,\n" +
                "\tdesc_text\ttext,\n" +
                "\tCONSTRAINT uniid UNIQUE(_id)\n" +
                "\t)");

        // The unique pkg_name constraint allows one row, and so one version, per package name.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS pkg(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\tpkg_name\ttext,\n" +
                "\tpkg_version\ttext,\n" +
                "\tCONSTRAINT unipkgname UNIQUE(pkg_name)\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS pkgidindex ON pathinfo(pkgid)");

        sqLiteDatabase.setTransactionSuccessful();

        sqLiteDatabase.endTransaction();}

    /**
     * Empty, so a later version bump leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
