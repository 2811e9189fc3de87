/*
 * Defines a Room database with four scan tables that share one 35-column schema keyed by the text
 * column f_id, and supplies the hooks Room calls to build, open, check and empty it.
 * createOpenHelper wraps an anonymous RoomOpenHelper delegate around the platform open helper. A
 * new file goes through createAllTables and then onCreate, a destructive migration goes through
 * dropAllTables, and schema checks go through onValidateSchema. onOpen stores the live handle in
 * mDatabase and starts the invalidation tracker over the same four table names given in
 * createInvalidationTracker, so observers see writes to any of them. clearAllTables reuses the
 * writable database from that helper and must run off the main thread.
 */
package com.cynorix.data.db;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cleaner.base.Cleanable;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Room-side implementation of ScanCacheDB2. The four table names recur in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, so adding or
 * renaming a table means changing every one of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanCacheDB2_Impl extends ScanCacheDB2 {
	
  // Room reads this map to learn which type converter classes each listed class needs. The single
  // entry, for Cleanable, lists none, so no converter has to be supplied for it.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _hashMap = new HashMap<>();
    _hashMap.put(Cleanable.class, Collections.<Class<?>>emptyList());
    return _hashMap;
  }

  // Both maps are empty: no table has a shadow table and no view reads from a table. Only the four
  // named tables are watched, so a write to a table not listed here would never reach an observer.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "scan_data_common","scan_data_dup","scan_data_residual","scan_data_rule");
  }

  // Room calls this once when it builds the database. It wraps this file's schema delegate in a
  // RoomOpenHelper and hands it to the configured SQLite helper factory.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; the two hashes identify the expected and legacy schema
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // RoomOpenHelper calls this for a file with no schema yet, and again right after
      // dropAllTables during a destructive migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each of the four tables gets the same 35 columns with f_id as its only primary key. IF
        // NOT EXISTS lets this run on a file that already has the table without failing. Every NOT
        // NULL here must be matched by a true not-null flag in onValidateSchema, or validation
        // fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_common` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_dup` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_residual` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_data_rule` (`is_file` INTEGER NOT NULL, `is_media_file` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_rubbish` INTEGER NOT NULL, `f_id` TEXT NOT NULL, `f_parent_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `display_type` INTEGER NOT NULL, `pkg_name` TEXT, `title` TEXT, `summary` TEXT, `total_size` INTEGER NOT NULL, `checked_size` INTEGER NOT NULL, `item_level` INTEGER NOT NULL, `is_installed` INTEGER NOT NULL, `check_by_default` INTEGER NOT NULL, `has_muti_path` INTEGER NOT NULL, `file_path` TEXT, `file_uri` TEXT, `dir_path` TEXT, `file_pathes` TEXT, `dir_pathes` TEXT, `file_uris` TEXT, `deep_cache_item_id` INTEGER NOT NULL, `clean_level` INTEGER NOT NULL, `path_rule` TEXT, `thumb_path` TEXT, `time` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `version` TEXT, `source_name` TEXT NOT NULL, `desc` TEXT, `first_path` TEXT, `clean_pro` INTEGER NOT NULL, `has_sub_item` INTEGER NOT NULL, PRIMARY KEY(`f_id`))");
        // room_master_table holds the schema identity hash that Room compares on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash is the same string passed as the expected hash to RoomOpenHelper below.
        // INSERT OR REPLACE on a fixed id keeps a single row, even when createAllTables runs again
        // after a destructive reset, because dropAllTables leaves this table in place.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc362e6d40e1eed95b1832bb30c8145e')");
      }

      // RoomOpenHelper calls this for a destructive migration and then calls createAllTables, so
      // all cached scan rows are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps each drop from failing when a table was never created, so a partly built
        // file can still be reset.
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_common`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_dup`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_residual`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_data_rule`");
        // Callbacks run only after all four tables are gone, so each onDestructiveMigration sees the emptied
        // schema. A null callback list means there is nothing to notify.
        if (mCallbacks != null) {
          // The size is read once, so the loop walks the callback list as it stood when dropping
          // started.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables. Each registered callback gets
      // onCreate in list order, and nothing happens when none is registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker and the callbacks run, so neither of them sees
        // it unset during open.
        mDatabase = _db;
        // internalInitInvalidationTracker runs before any onOpen callback, so callbacks run after the instance's own
        // setup on this database.
        internalInitInvalidationTracker(_db);
        // Callbacks receive onOpen in list order, with the same handle that mDatabase now holds.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before migrations run for this schema.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Once migrations finish, this removes any full-text-search sync triggers left in the
        // file. The tracker above declares no shadow tables for this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Rebuilds the expected description of each table and compares it with what TableInfo.read
      // finds in the file. The check stops at the first table that differs and returns false with
      // both descriptions. It returns true only after all four tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // The capacity of 35 equals the number of columns put below. In each Column, the boolean
        // is the not-null flag, the following number is the position in the primary key (0 for
        // none), and null means no default value is expected.
        final HashMap<String, TableInfo.Column> _columnsScanDataCommon = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataCommon.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        // f_id is the only column with a non-zero key position, 1, matching PRIMARY KEY(`f_id`) in
        // createAllTables. Nullable TEXT columns such as pkg_name carry false as their not-null
        // flag.
        _columnsScanDataCommon.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataCommon.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataCommon.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataCommon.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataCommon.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataCommon.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        // Both sets are empty because none of the four tables declares a foreign key or an index
        // in createAllTables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataCommon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataCommon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanDataCommon = new TableInfo("scan_data_common", _columnsScanDataCommon, _foreignKeysScanDataCommon, _indicesScanDataCommon);
        // TableInfo.read builds its description from the live file. A missing table, or a column
        // with another type, nullability or key position, therefore yields a description that
        // fails the equals check below.
        final TableInfo _existingScanDataCommon = TableInfo.read(_db, "scan_data_common");
        if (!_infoScanDataCommon.equals(_existingScanDataCommon)) {
          // The message names the table and the entity class mapped to it, then prints the
          // expected and found descriptions, so a mismatched column can be spotted by comparing
          // the two.
          return new RoomOpenHelper.ValidationResult(false, "scan_data_common(com.cynorix.data.db.entity.CommonScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataCommon + "\n"
                  + " Found:\n" + _existingScanDataCommon);
        }
        // Same 35 column descriptions as scan_data_common, checked against scan_data_dup. This is
        // reached only when the first table matched.
        final HashMap<String, TableInfo.Column> _columnsScanDataDup = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataDup.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataDup.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataDup.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataDup.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataDup.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataDup.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataDup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataDup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanDataDup = new TableInfo("scan_data_dup", _columnsScanDataDup, _foreignKeysScanDataDup, _indicesScanDataDup);
        final TableInfo _existingScanDataDup = TableInfo.read(_db, "scan_data_dup");
        if (!_infoScanDataDup.equals(_existingScanDataDup)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_dup(com.cynorix.data.db.entity.DupScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataDup + "\n"
                  + " Found:\n" + _existingScanDataDup);
        }
        // Third table, with the same columns, checked only after the first two tables matched.
        final HashMap<String, TableInfo.Column> _columnsScanDataResidual = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataResidual.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataResidual.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataResidual.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataResidual.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataResidual.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataResidual.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataResidual = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataResidual = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanDataResidual = new TableInfo("scan_data_residual", _columnsScanDataResidual, _foreignKeysScanDataResidual, _indicesScanDataResidual);
        final TableInfo _existingScanDataResidual = TableInfo.read(_db, "scan_data_residual");
        if (!_infoScanDataResidual.equals(_existingScanDataResidual)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_residual(com.cynorix.data.db.entity.ResidualScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataResidual + "\n"
                  + " Found:\n" + _existingScanDataResidual);
        }
        // Last table, with the same column set. If it differs, the earlier tables matched but this
        // result still reports failure.
        final HashMap<String, TableInfo.Column> _columnsScanDataRule = new HashMap<String, TableInfo.Column>(35);
        _columnsScanDataRule.put("is_file", new TableInfo.Column("is_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_media_file", new TableInfo.Column("is_media_file", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_rubbish", new TableInfo.Column("is_rubbish", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("f_id", new TableInfo.Column("f_id", "TEXT", true, 1, null, 1));
        _columnsScanDataRule.put("f_parent_id", new TableInfo.Column("f_parent_id", "TEXT", true, 0, null, 1));
        _columnsScanDataRule.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("display_type", new TableInfo.Column("display_type", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("checked_size", new TableInfo.Column("checked_size", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("item_level", new TableInfo.Column("item_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("is_installed", new TableInfo.Column("is_installed", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("check_by_default", new TableInfo.Column("check_by_default", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("has_muti_path", new TableInfo.Column("has_muti_path", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("file_uri", new TableInfo.Column("file_uri", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("dir_path", new TableInfo.Column("dir_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("file_pathes", new TableInfo.Column("file_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("dir_pathes", new TableInfo.Column("dir_pathes", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("file_uris", new TableInfo.Column("file_uris", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("deep_cache_item_id", new TableInfo.Column("deep_cache_item_id", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("clean_level", new TableInfo.Column("clean_level", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("path_rule", new TableInfo.Column("path_rule", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("source_name", new TableInfo.Column("source_name", "TEXT", true, 0, null, 1));
        _columnsScanDataRule.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("first_path", new TableInfo.Column("first_path", "TEXT", false, 0, null, 1));
        _columnsScanDataRule.put("clean_pro", new TableInfo.Column("clean_pro", "INTEGER", true, 0, null, 1));
        _columnsScanDataRule.put("has_sub_item", new TableInfo.Column("has_sub_item", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanDataRule = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanDataRule = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanDataRule = new TableInfo("scan_data_rule", _columnsScanDataRule, _foreignKeysScanDataRule, _indicesScanDataRule);
        final TableInfo _existingScanDataRule = TableInfo.read(_db, "scan_data_rule");
        if (!_infoScanDataRule.equals(_existingScanDataRule)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_data_rule(com.cynorix.data.db.entity.RuleScanCacheDataEntity).\n"
                  + " Expected:\n" + _infoScanDataRule + "\n"
                  + " Found:\n" + _existingScanDataRule);
        }
        // Reached only when all four tables equal their expected descriptions. A passing result
        // carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dc362e6d40e1eed95b1832bb30c8145e", "acd2cb9116c11bf37bd8143ab88acbaa");
    // The builder takes the context and file name from Room's configuration. Setting the
    // RoomOpenHelper as the callback routes the platform's create, upgrade and open events to the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _builder.name(config.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _builder.build();
    // The factory from the configuration decides which SQLite helper backs the database. The
    // returned helper is the one getOpenHelper later gives to clearAllTables.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Empties the four scan tables in one transaction, as Room's generated databases do.
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
      // all four deletes together, so no table is left half cleared.
      super.beginTransaction();
      // No foreign keys link the tables, so the order of these deletes carries no constraint.
      _db.execSQL("DELETE FROM `scan_data_common`");
      _db.execSQL("DELETE FROM `scan_data_dup`");
      _db.execSQL("DELETE FROM `scan_data_residual`");
      _db.execSQL("DELETE FROM `scan_data_rule`");
      super.setTransactionSuccessful();
    } finally {
      // Cleanup sits in finally, so even after a failed delete the transaction is ended and the
      // checkpoint is attempted before the exception leaves the method.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller already had an outer
      // transaction open, endTransaction leaves it active, inTransaction is true, and the file is
      // not compacted.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that the space freed by the deletes is given back to
        // storage.
        _db.execSQL("VACUUM");
      }
    }
  }
}
