/*
 * SQLite helper held as a process-wide singleton, reached through Factory.get, that owns two
 * tables and lazily hands out one DAO per table. The database file name comes from a tag read once
 * when the class loads, and the schema version is fixed at 1.
 */
package app.battery;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EventRecord extends SQLiteOpenHelper {

    public static final Factory factory = new Factory();
    /**
     * Read once at class initialization, so a later change to the tag does not rename an already
     * opened database.
     */
    public static final String DB_NAME = AppComponents.appInfo.getFirstTag();

    @Override
    public void onCreate(SQLiteDatabase db) {
        // br rows store ts, ll and cg; sr rows store ts and iso; IF NOT EXISTS makes a repeated
        // call harmless.
        if (db != null) db.execSQL("CREATE TABLE IF NOT EXISTS br (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL, ll INTEGER NOT NULL, cg INTEGER NOT NULL)");
        if (db != null) db.execSQL("CREATE TABLE IF NOT EXISTS sr (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL, iso INTEGER NOT NULL)");
    }

    /**
     * Left empty; with the version fixed at 1 no upgrade step is ever requested.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    /**
     * volatile so the double-checked reads below see a fully built DAO published by another
     * thread.
     */
    public volatile BatteryRecordDao batteryDao;
    public volatile ScreenRecordDao screenDao;

    /** Get ScreenRecordDao instance (double-checked locking). */
    public ScreenRecordDao screenDao() {
        if (screenDao == null) {
            synchronized (this) { if (screenDao == null) screenDao = new ScreenRecordDao(this); }
        }
        ScreenRecordDao dao = screenDao;
        // checkNotNull cannot fail after the block above; it only satisfies Kotlin nullability.
        Intrinsics.checkNotNull(dao);
        return dao;
    }

    /** Get BatteryRecordDao instance (double-checked locking). */
    public BatteryRecordDao batteryDao() {
        if (batteryDao == null) {
            synchronized (this) { if (batteryDao == null) batteryDao = new BatteryRecordDao(this); }
        }
        BatteryRecordDao dao = batteryDao;
        Intrinsics.checkNotNull(dao);
        return dao;
    }

    public EventRecord(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Written only inside Factory.get; volatile for its double-checked locking.
     */
    public static volatile EventRecord instance;

    /** Factory: creates or returns the singleton EventRecord instance. */
    public static final class Factory {
        public final EventRecord get(Context context) {
            if (instance == null) {
                // Locks on the Factory object, which is the single static factory.
                synchronized (this) {
                    if (instance == null) {
                        // The application context keeps the singleton from holding a shorter-lived
                        // context; later calls ignore their context argument.
                        EventRecord inst = new EventRecord(context.getApplicationContext());
                        instance = inst;
                    }
                }
            }
            EventRecord result = instance;
            Intrinsics.checkNotNull(result);
            return result;
        }
    }
}
