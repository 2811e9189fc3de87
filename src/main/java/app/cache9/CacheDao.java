/*
 * Reads and writes rows of table "f", keyed by the name column f_n, converting them to and from
 * CacheEntry. save, saveAll and incrementCounts lock on the CacheDao class and run inside a
 * transaction. save and saveAll update a row when its name exists and insert it otherwise.
 * incrementCounts adds batched counts to v_c, which topNames ranks. Query failures are swallowed,
 * and the read methods then return whatever was collected so far.
 */
package app.cache9;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheDao extends BaseDao {
	public CacheDao(SQLiteDatabase db) {
		super(db);
	}
	public boolean exists(CacheEntry entry) {
		Cursor cursor = null;
		try {
			cursor = db.query("f", new String[]{"_id"},
					"f_n=?", new String[]{entry.name}, null, null, null);
			// True only when at least one row matches. A failed query counts as absent, so save
			// then inserts.
			return cursor != null && cursor.moveToFirst();
		}catch (Exception e) {
			return false;
		}finally {
			closeCursor(cursor);
		}
	}
	public List<String> topNames() {
		List<String> k = new ArrayList<String>();
		Cursor cursor = null;
		try {
			String selection = "v_c>0";
			String orderBy = "v_c DESC";
			cursor = db.query("f", new String[]{"f_n"},
					selection, null, null, null, orderBy, "10");
			if(cursor != null && cursor.moveToFirst()) {
				do{
					final String dir = cursor.getString(0);
					k.add(dir);
				}while(cursor.moveToNext());
			}
		} catch (Exception ignore) {}finally {
			closeCursor(cursor);
		}
		return k;
	}
	public void saveAll(List<CacheEntry> entries) {
		if(entries == null || entries.isEmpty()) return;
		// The class-level lock serializes writers across all instances, so exists-then-insert
		// pairs cannot interleave.
		synchronized (CacheDao.class) {
			try {
				db.beginTransaction();
				for(CacheEntry e : entries) {
					if(exists(e)) {
						update(e);
					}else{
						db.insert("f", null, e.toContentValues());
					}
				}
				// An exception from any entry skips this call, so endTransactionSafely rolls back
				// the whole batch.
				db.setTransactionSuccessful();
			}catch (Exception ignored) {}finally {
				endTransactionSafely();
			}
		}
	}
	public List<CacheEntry> loadAll() {
		List<CacheEntry> entries = new ArrayList<CacheEntry>();
		Cursor cursor = null;
		try {
			String s =  "st!=?";
			cursor = db.query("f", null,
					s, new String[]{"64"}, null, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				do{
					entries.add(new CacheEntry(cursor));
				}while(cursor.moveToNext());
			}
		} catch (Exception ignore) {}finally {
			closeCursor(cursor);
		}
		return entries;
	}
	public List<CacheEntry> loadRsDirs() {
		List<CacheEntry> entries = new ArrayList<CacheEntry>();
		Cursor cursor = null;
		try {
			String selection = "f_n LIKE ?";
			cursor = db.query("f", null,
					selection,
					new String[]{"rs_d_%"},
					null, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				do{
					entries.add(new CacheEntry(cursor));
				}while(cursor.moveToNext());
			}
		} catch (Exception ignore) {}finally {
			closeCursor(cursor);
		}
		return entries;
	}
	public void incrementCounts(Map<String, Integer> counts) {
		if(counts == null || counts.isEmpty()) return;
		synchronized (CacheDao.class) {
			try {
				db.beginTransaction();
				Set<Map.Entry<String, Integer>> entryList = counts.entrySet();
				for(Map.Entry<String, Integer> entry : entryList) {
					String name = entry.getKey();
					// A null count throws here, outside the inner try, which rolls back the whole
					// batch.
					int numb = entry.getValue();
					Cursor cursor = null;
					try {
						cursor = db.query("f", new String[]{"v_c"},
								"f_n=?", new String[]{name}, null, null, null);
						// Names without a row are skipped rather than inserted. Otherwise the
						// count is read and added, e.g. a stored v_c of 3 plus 2 becomes 5.
						if(cursor != null && cursor.moveToFirst()) {
							int current = cursor.getInt(0);
							ContentValues values = new ContentValues();
							values.put("v_c", current + numb);
							db.update("f", values, "f_n=?", new String[]{name});
						}
					}catch (Exception ignored) {}finally {
						closeCursor(cursor);
					}
				}
				db.setTransactionSuccessful();
			}catch (Exception ignored) {}finally {
				endTransactionSafely();
			}
		}
	}
	/**
	 * Takes no lock or transaction of its own. save and saveAll call it inside theirs.
	 */
	public void update(CacheEntry entry) {
		ContentValues values = entry.toContentValues();
		db.update("f", values,
				"f_n=?", new String[]{entry.name});
	}
	public List<CacheEntry> loadNonRsDirs() {
		List<CacheEntry> entries = new ArrayList<CacheEntry>();
		Cursor cursor = null;
		try {
			String not = "rs_d_%";
			cursor = db.query("f", null,
					"f_n NOT LIKE ?", new String[]{not}, null, null, null);
			if(cursor != null && cursor.moveToFirst()) {
				do{
					entries.add(new CacheEntry(cursor));
				}while(cursor.moveToNext());
			}
		} catch (Exception ignore) {}finally {
			closeCursor(cursor);
		}
		return entries;
	}
     /**
      * The single-entry form of saveAll, with the same lock, transaction and upsert rule.
      */
     public void save(CacheEntry entry) {
		if(entry == null) return;
		synchronized (CacheDao.class) {
			try {
				db.beginTransaction();
				if(exists(entry)) {
					update(entry);
				}else{
					db.insert("f", null, entry.toContentValues());
				}
				db.setTransactionSuccessful();
			}catch (Exception ignored) {}finally {
				endTransactionSafely();
			}
		}
     }
}
