/*
 * Resolves cleanup rules for a set of directory paths and returns them as CacheRule objects keyed
 * by normalized dir. It looks in a local content provider first, then fetches the dirs still
 * unresolved from a remote source in batches. Remote results are kept in a static map that all
 * instances share, and every access to it here synchronizes on that map. flush writes that map
 * back to the provider and empties it, so later queries can find those dirs locally. The optional
 * Canceller is checked throughout, and most checks end the work with null.
 */
package app.residual;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.cleanup.CacheRule;
import app.cleanup.CleanRecord;
import app.device2.AppConfig2;
import app.device2.DeviceParams;
import app.rpc.AccountRepository;
import app.scan3.CacheContract;
import app.util2.CollectionJoiner;
import app.util2.LocaleUtils;
import app.util2.PathUtils;

public class DirCacheManager {
    /**
     * Holds remote fetch results, keyed as the fetch returned them; this code reads and writes it
     * only inside synchronized (cache) blocks.
     */
    public static HashMap<String, CleanRecord> cache = new HashMap<>();
    /**
     * Refreshed from AppConfig2 on each queryDirs call; when true, the remote fetch is sent the
     * caller's original paths instead of the normalized dirs.
     */
    public static boolean useFuzzyMatch = false;
    /**
     * Optional; when null, work is never treated as cancelled.
     */
    public Canceller canceller;
    /** A cloud fetch still pending for this manager; none is kept, so lookups always proceed. */
    public java.util.concurrent.Future<?> result = null;

    public interface Canceller {
        /** Returns false once the running work should stop. */
        boolean isRunning();
    }

    public DirCacheManager(Canceller canceller) {
        this.canceller = null;
        this.canceller = canceller;
    }

    /**
     * Reads under the cache lock so it does not race with putAll or clear; returns null for an
     * unknown key.
     */
    public static CleanRecord getCachedEntry(String str) {
        CleanRecord cleanRecord;
        synchronized (cache) {
            cleanRecord = cache.get(str);
        }
        return cleanRecord;
    }

    /**
     * Persists every cached record to the provider while holding the cache lock, then empties the
     * cache; an empty cache returns without touching the provider.
     */
    public static void flush(Context context) {
        Uri uri = CacheContract.getResidualUri(200);
        ArrayList arrayList = new ArrayList();
        synchronized (cache) {
            if (cache.isEmpty()) {
                return;
            }
            for (CleanRecord cleanRecord : cache.values()) {
                arrayList.add(cleanRecord.toContentValues());
                // Sends a batch each time the pending list reaches 200, e.g. 450 records go out as
                // 200, 200 and then the final 50 below.
                if (arrayList.size() % 200 == 0) {
                    ContentValues[] contentValuesArr = (ContentValues[]) arrayList.toArray(new ContentValues[arrayList.size()]);
                    try {
                        context.getContentResolver().bulkInsert(uri, contentValuesArr);
                        arrayList.clear();
                    } catch (Exception e) {
                    }
                }
            }
            if (!arrayList.isEmpty()) {
                ContentValues[] contentValuesArr2 = (ContentValues[]) arrayList.toArray(new ContentValues[arrayList.size()]);
                try {
                    context.getContentResolver().bulkInsert(uri, contentValuesArr2);
                } catch (Exception e2) {
                }
                arrayList.clear();
            }
            // Runs even when an insert threw, because those exceptions are swallowed above.
            cache.clear();
        }
    }

    /**
     * Looks the given dirs up in the local provider first; the ones not found there
     * are fetched in batches of 200 and added to the in-memory cache.
     */
    public HashMap queryDirs(Context context, Set set) {
        System.currentTimeMillis();
        useFuzzyMatch = AppConfig2.isFuzzyMatch();
        if (set == null || set.isEmpty()) {
            return null;
        }
        // Works on a copy, so the caller's set is left unchanged.
        HashSet hashSet = new HashSet(set);
        HashMap hashMap = new HashMap();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // Maps normalized dir to caller path; inputs that normalize to the same dir keep only
            // whichever original the set yields last.
            hashMap.put(PathUtils.PathHelper.normalizeDirPath(str), str);
        }
        if (this.canceller != null && !this.canceller.isRunning()) {
            return null;
        }
        // From here on hashSet holds normalized dirs, which are the keys for the provider query
        // and for relPath lookups.
        hashSet.clear();
        hashSet.addAll(hashMap.keySet());
        String join = CollectionJoiner.join(hashSet, true);
        Uri uri = CacheContract.getResidualUri(200);
        // only rows whose update time is set and not in the future
        String str2 = "(dir in (" + join + ")) and (ut>0) and (ut<=" + System.currentTimeMillis() + ")";
        HashMap hashMap2 = new HashMap();
        Cursor cursor = null;
        try {
            // Any exception while querying or reading rows is swallowed by the catch below,
            // keeping the rules already collected.
            cursor = context.getContentResolver().query(uri, (String[]) null, str2, (String[]) null, (String) null);
            // The outer loop runs at most once and only gives the row loop a break target; a null
            // or empty cursor goes straight to the finally.
            while (true) {
                if (cursor == null || !cursor.moveToFirst()) {
                    break;
                }
                while (true) {
                    if (this.canceller == null || this.canceller.isRunning()) {
                        CacheRule cacheRule = new CacheRule();
                        int columnIndex = cursor.getColumnIndex("pathid");
                        // A column missing from the cursor leaves 0 for numbers and null for
                        // strings.
                        cacheRule.pathId = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                        int columnIndex2 = cursor.getColumnIndex("dir");
                        cacheRule.dir = columnIndex2 > -1 ? cursor.getString(columnIndex2) : null;
                        int columnIndex3 = cursor.getColumnIndex("rescode");
                        cacheRule.type = columnIndex3 > -1 ? cursor.getInt(columnIndex3) : 0;
                        int columnIndex4 = cursor.getColumnIndex("cleantype");
                        cacheRule.mode = columnIndex4 > -1 ? cursor.getInt(columnIndex4) : 0;
                        int columnIndex5 = cursor.getColumnIndex("contenttype");
                        cacheRule.typeId = columnIndex5 > -1 ? cursor.getInt(columnIndex5) : 0;
                        int columnIndex6 = cursor.getColumnIndex("cleanadv");
                        cacheRule.cleanAdv = columnIndex6 > -1 ? cursor.getInt(columnIndex6) : 0;
                        int columnIndex7 = cursor.getColumnIndex("dirs");
                        cacheRule.pathsText = columnIndex7 > -1 ? cursor.getString(columnIndex7) : null;
                        int columnIndex8 = cursor.getColumnIndex("pkgs");
                        cacheRule.pkgsText = columnIndex8 > -1 ? cursor.getString(columnIndex8) : null;
                        int columnIndex9 = cursor.getColumnIndex("repkgs");
                        cacheRule.repkgs = columnIndex9 > -1 ? cursor.getString(columnIndex9) : null;
                        int columnIndex10 = cursor.getColumnIndex("langnamealert");
                        cacheRule.langNameAlert = columnIndex10 > -1 ? cursor.getString(columnIndex10) : null;
                        int columnIndex11 = cursor.getColumnIndex("subdirs");
                        cacheRule.pagesText = columnIndex11 > -1 ? cursor.getString(columnIndex11) : null;
                        int columnIndex12 = cursor.getColumnIndex("cleantime");
                        cacheRule.cleanTime = columnIndex12 > -1 ? cursor.getInt(columnIndex12) : 0;
                        int columnIndex13 = cursor.getColumnIndex("suffixinfo");
                        cacheRule.title = columnIndex13 > -1 ? cursor.getString(columnIndex13) : null;
                        int columnIndex14 = cursor.getColumnIndex("unincleantime");
                        cacheRule.uninCleanTime = columnIndex14 > -1 ? cursor.getInt(columnIndex14) : 0;
                        // A provider dir that is not a normalized key throws into the catch below,
                        // which stops reading further rows.
                        cacheRule.relPath = (String) hashMap.get(cacheRule.dir);
                        if (TextUtils.isEmpty(cacheRule.relPath)) {
                            throw new RuntimeException("can't find real dir map for " + cacheRule.dir);
                        }
                        // Provider hits get state 3; remote results below get state 1.
                        cacheRule.state = 3;
                        // Both sources run these four calls in this same order.
                        cacheRule.prepareFields();
                        cacheRule.normalizeDir();
                        cacheRule.resolvePath();
                        cacheRule.finish();
                        // Keyed by dir, so duplicate rows for one dir keep the last.
                        hashMap2.put(cacheRule.dir, cacheRule);
                        if (!cursor.moveToNext()) {
                            break;
                        }
                    } else {
                        break;
                    }
                }
                break;
            }
        } catch (Throwable th2) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th3) {
                }
            }
        }
        // A cancel during row reading falls through to the final return null.
        if (this.canceller == null || this.canceller.isRunning()) {
            // What remains in hashSet is the normalized dirs the provider did not answer.
            hashSet.removeAll(hashMap2.keySet());
            if (hashSet.isEmpty()) {
                return hashMap2;
            }
            ArrayList arrayList2 = new ArrayList();
            // In fuzzy mode the fetch list holds the original paths for those dirs; otherwise it
            // holds the normalized dirs.
            if (useFuzzyMatch) {
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    arrayList2.add((String) hashMap.get((String) it2.next()));
                }
            } else {
                arrayList2.addAll(hashSet);
            }
            synchronized (cache) {
                // Only hashSet loses cached dirs; if all remaining dirs are cached, no fetch is
                // made and the lookups below use getCachedEntry, otherwise the full fetch list is
                // sent.
                hashSet.removeAll(cache.keySet());
            }
            AccountRepository batchFetcher = new AccountRepository();
            Map map = null;
            SystemClock.elapsedRealtime();
            if (!hashSet.isEmpty()) {
                // The list size lets the last partial batch be sent.
                int size = arrayList2.size();
                ArrayList arrayList3 = new ArrayList();
                int i = 0;
                map = null;
                Iterator it3 = arrayList2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    String str3 = (String) it3.next();
                    if (this.canceller == null || this.canceller.isRunning()) {
                        i++;
                        arrayList3.add(str3);
                        // Sends at every 200th dir and at the last one, e.g. 450 dirs go out as
                        // batches of 200, 200 and 50.
                        if (i % 200 == 0 || i == size) {
                            // A failed batch is skipped so later batches still run; its dirs then
                            // resolve only if the static cache has them.
                            try {
                                DeviceParams deviceParams = DeviceParams.HOLDER.get();
                                Map<String, String> params = deviceParams.getParams(context);
                                Map<String, CleanRecord> fetch = batchFetcher.fetchAccounts(arrayList3, LocaleUtils.getLocale(), params);
                                if (fetch != null) {
                                    if (map == null) {
                                        map = new HashMap();
                                    }
                                    map.putAll(fetch);
                                }
                            } catch (Exception e) {
                            }
                            arrayList3.clear();
                        }
                    } else {
                        // A cancel during batching discards everything fetched so far.
                        return null;
                    }
                }
                // An empty fetch result keeps the provider hits collected above, and the lookups
                // below fall through to getCachedEntry.
                if (map == null || map.isEmpty()) {
                    map = new HashMap();
                }
            } else {
                map = new HashMap();
            }
            ArrayList arrayList4 = new ArrayList();
            Iterator it4 = arrayList2.iterator();
            while (it4.hasNext()) {
                String str4 = (String) it4.next();
                // Fresh remote results take priority over the static cache; dirs found in neither
                // are left out.
                CleanRecord cleanRecord = (CleanRecord) map.get(str4);
                if (cleanRecord == null) {
                    cleanRecord = getCachedEntry(str4);
                }
                if (cleanRecord != null) {
                    arrayList4.add(cleanRecord);
                }
            }
            if (this.canceller != null && !this.canceller.isRunning()) {
                return null;
            }
            synchronized (cache) {
                // Only fresh remote results enter the cache, where flush can later persist them.
                cache.putAll(map);
            }
            Iterator it5 = arrayList4.iterator();
            while (it5.hasNext()) {
                CleanRecord cleanRecord2 = (CleanRecord) it5.next();
                CacheRule cacheRule2 = new CacheRule();
                cacheRule2.pathId = cleanRecord2.pathId;
                cacheRule2.dir = cleanRecord2.dir;
                cacheRule2.type = cleanRecord2.resCode;
                cacheRule2.mode = cleanRecord2.cleanType;
                cacheRule2.typeId = cleanRecord2.contentType;
                cacheRule2.cleanAdv = cleanRecord2.cleanAdv;
                cacheRule2.pathsText = cleanRecord2.dirs;
                cacheRule2.pkgsText = cleanRecord2.pkgs;
                cacheRule2.repkgs = cleanRecord2.repkgs;
                cacheRule2.langNameAlert = cleanRecord2.langNameAlert;
                cacheRule2.pathMap = cleanRecord2.pathRecords;
                cacheRule2.pagesText = cleanRecord2.subDirs;
                cacheRule2.cleanTime = cleanRecord2.cleanTime;
                cacheRule2.title = cleanRecord2.suffixInfo;
                cacheRule2.uninCleanTime = cleanRecord2.uninCleanTime;
                // The lookup uses the record's dir against normalized keys; a miss throws outside
                // any catch, so it escapes queryDirs.
                cacheRule2.relPath = (String) hashMap.get(cacheRule2.dir);
                if (TextUtils.isEmpty(cacheRule2.relPath)) {
                    throw new RuntimeException("can't find real dir map for " + cacheRule2.dir);
                }
                cacheRule2.state = 1;
                cacheRule2.prepareFields();
                cacheRule2.normalizeDir();
                cacheRule2.resolvePath();
                cacheRule2.finish();
                // Keyed by dir, so a remote rule replaces any provider rule for the same dir.
                hashMap2.put(cacheRule2.dir, cacheRule2);
            }
            // Clearing the local map leaves the cache intact, because putAll already copied its
            // entries.
            map.clear();
            System.currentTimeMillis();
            return hashMap2;
        }
        return null;
    }

    /**
     * Delegates directly to getResidual with the same arguments.
     */
    public HashMap<String, CacheRule> queryAll(Context context, Set<String> set, long j) {
        return getResidual(context, set, j);
    }

    /**
     * Re-keys the queryDirs result from normalized dir to the caller's original path; a null or
     * empty result is returned unchanged, and a cancel midway returns the entries copied so far.
     */
    public HashMap<String, CacheRule> getResidual(Context context, Set<String> set, long j) {
        HashMap queryDirs = queryDirs(context, set);
        HashMap<String, CacheRule> hashMap = new HashMap<>();
        if (queryDirs != null && !queryDirs.isEmpty()) {
            Iterator it = queryDirs.values().iterator();
            while (it.hasNext()) {
                CacheRule cacheRule = (CacheRule) it.next();
                if (this.canceller != null && !this.canceller.isRunning()) {
                    break;
                }
                if (TextUtils.isEmpty(cacheRule.relPath)) {
                    throw new RuntimeException("no relatvie path for " + cacheRule);
                }
                hashMap.put(cacheRule.relPath, cacheRule);
            }
            return hashMap;
        }
        return queryDirs;
    }
}
