/*
 * Creates the schema of the mf_cache.db SQLite database at version 1: seven tables for path info,
 * query abbreviations, descriptions, packages and a deep cache with its paths, plus an index on
 * pathinfo.pkgid. The statements run inside one transaction, and IF NOT EXISTS lets them run where
 * some tables already exist. onUpgrade does nothing, so raising the version number alone changes
 * no existing schema.
 */
package app.db3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper  extends SQLiteOpenHelper {



    /**
     * The null argument selects the default cursor factory.
     */
    public CacheDbHelper(Context context) {
        super(context, "mf_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.beginTransaction();

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS pathinfo(\n" +
                "\t_id     integer primary key autoincrement,\n" +
                "\tpathtype\tinteger\tdefault(0),\n" +
                "\tpathid\tinteger default(0),\n" +
                "\tpath\ttext,\n" +
                "\tcleantype\tinteger default(0),\n" +
                "\tcleanlevel\tinteger default (0),\n" +
                "\tpkgid\tinteger,\n" +
                "\tcleanadv\tinteger default (0),\n" +
                "\tcleanpro\tinteger default (0),\n" +
                "\tlangdesc\ttext\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS query_abbrev(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\tabbrev\ttext,\n" +
                "\tCONSTRAINT uniabbrev UNIQUE(abbrev)\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS abbrev_temp(\n" +
                "\t_abbrev\ttext,\n" +
                "\tCONSTRAINT uniabbrev UNIQUE(_abbrev)\n" +
                "\t)");

        // desc is quoted with backticks because DESC is an SQL keyword; the unique constraint
        // makes a repeated description fail on a plain insert.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS query_desc(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\t `desc`\ttext,\n" +
                "\tCONSTRAINT unidesc UNIQUE(`desc`)\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS pkg(\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\tpkg_id\tinteger,\n" +
                "\tut\tinteger,\n" +
                "\tstat integer,\n" +
                "\tCONSTRAINT unipkgid UNIQUE(pkg_id)\n" +
                "\t)");

        // Rows are unique by the combination of rule, rt and pt, so one rule may appear once for
        // each distinct rt and pt pair.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS deep_cache(\n" +
                "\trule text not null,\n" +
                "\t_id\tinteger primary key autoincrement,\n" +
                "\trt text not null,\n" +
                "\tpt integer,\n" +
                "\tct integer,size integer,CONSTRAINT unirule UNIQUE(rule,rt,pt)\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS deep_cache_paths(\n" +
                "\ttid integer,\n" +
                "\tpath text\n" +
                "\t)");

        sqLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS pkgidindex ON pathinfo(pkgid)");

        // Marking success before endTransaction is what commits the statements; ending without it
        // rolls them back.
        sqLiteDatabase.setTransactionSuccessful();

        sqLiteDatabase.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
