/*
 * Creates and opens a local SQLite database with four tables: two with an identical column layout
 * keyed by a unique directory string, and two lookup tables that map an integer id to a unique
 * text value. onUpgrade does nothing, so raising the version number alone leaves existing tables
 * as they are.
 */
package app.residual.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResidualDbHelper extends SQLiteOpenHelper {
    public ResidualDbHelper(Context context){
        // Database file name and schema version 1; a null cursor factory means the platform's
        // default cursors are used.
        super(context, "mf_residual.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database){
        // The four create statements run in one transaction that is marked successful only after
        // the last statement has run.
        database.beginTransaction();
        // Each dir value may appear only once, so a plain insert of a second row with the same dir
        // fails; numeric columns default to 0.
        database.execSQL("create table if not exists pathquery (\n" +
                "pathid            integer default (0),\n" +
                "dir              text unique,\n" +
                "rescode           integer default (0),\n" +
                "cleantype         integer default (0),\n" +
                "contenttype       integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "dirs              text,\n" +
                "pkgs              text,\n" +
                "repkgs            text,\n" +
                "langnamealert     text,\n" +
                "subdirs           text,\n" +
                "cleantime         integer default (0),\n" +
                "suffixinfo        text,\n" +
                "unincleantime     integer default (0),\n" +
                "ut        integer default (0),\n" +
                "stat              integer default (0)\n" +
                ");\n" +
                "");
        // Same columns and the same unique dir rule as pathquery, in a separate table.
        database.execSQL("create table if not exists path_query_tmp (\n" +
                "pathid            integer default (0),\n" +
                "dir              text unique,\n" +
                "rescode           integer default (0),\n" +
                "cleantype         integer default (0),\n" +
                "contenttype       integer default (0),\n" +
                "cleanadv          integer default (0),\n" +
                "dirs              text,\n" +
                "pkgs              text,\n" +
                "repkgs            text,\n" +
                "langnamealert     text,\n" +
                "subdirs           text,\n" +
                "cleantime         integer default (0),\n" +
                "suffixinfo        text,\n" +
                "unincleantime     integer default (0),\n" +
                "ut        integer default (0),\n" +
                "stat              integer default (0)\n" +
                ");\n" +
                "");
        // Both lookup tables pair an integer primary key with unique text; "if not exists" makes a
        // repeated run harmless.
        database.execSQL("create table if not exists langalert (\n" +
                "_id      integer primary key default (0),\n" +
                "alert    text unique\n" +
                ");");
        database.execSQL("create table if not exists langname (\n" +
                "_id     integer primary key default (0),\n" +
                "name    text unique\n" +
                ");");
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion){
    }
}
