/*
 * Serves string settings and per-file properties from two in-memory LRU caches, loading misses
 * from CacheStore or from asset files. getString checks missingKeys, then stringCache, then
 * CacheStore. A key the store lacks goes into missingKeys, so later lookups return the default
 * until updateIfCached, overwriteStrings or evictAll clears it. getFromFile caches parsed
 * Properties per path and puts paths that fail to load into failedFiles, which stops retries.
 * Lookups that reach the cache count their key or path in a LeveledDir; those handlers batch the
 * counts on the main looper and pass them to UsageHelper.
 */
package app.cache9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import app.asset.AssetLoader;
import app.cache.throttle.UsageHelper;
import app.core.AppEnv;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppSettingsLauncher {
	public static final AppSettingsLauncher INSTANCE = new AppSettingsLauncher();
	/**
	 * Uses LruCache's default sizing of one per entry, so it holds at most 500 strings.
	 */
	public static final LruCache<String, String> stringCache = new LruCache<>(500);
	/**
	 * Sizes each entry by its property count, so the 500 budget is shared across files. For
	 * example, files holding 300 and 250 properties total 550, and the least recently used file is
	 * evicted.
	 */
	public static final LruCache propertiesCache = new LruCache(500) {
		@Override public final int sizeOf(Object key, Object value) {
			return ((Properties) value).size();
		}
	};

	/**
	 * Keys the store returned nothing for. getString returns the default for them without querying
	 * again.
	 */
	public static final CopyOnWriteArraySet<String> missingKeys = new CopyOnWriteArraySet<>();
	/**
	 * Paths whose load failed once. getFromFile returns the default for them from then on.
	 */
	public static final HashSet<String> failedFiles = new HashSet<>();
	/**
	 * The tags of the experiment that finished last.
	 */
	public static volatile Set<String> tags;

	// Collects per-name counts on the main looper and hands them to onFlush
	// after FLUSH_DELAY_MS, or at once when 50 names are pending.
	public static abstract class LeveledDir extends Handler {
		/**
		 * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
		 */
		public static final long FLUSH_DELAY_MS = 5 * 60 * 1000;

		public final ConcurrentHashMap<String, Integer> pending = new ConcurrentHashMap<>();

		public LeveledDir() {
			// Bound to the main looper, so handleMessage and onFlush run on the main thread
			// whatever thread calls record.
			super(Looper.getMainLooper());
		}

		public final void record(String name) {
			// Compare-and-set loop. putIfAbsent seeds a new name with 1. Otherwise replace
			// succeeds only if the count is still old, and it retries when another thread changed
			// it first, so no concurrent increment is lost.
			for(;;) {
				Integer old = pending.putIfAbsent(name, 1);
				if(old == null || pending.replace(name, old, old + 1)) {
					break;
				}
			}
			final int size = pending.size();
			// Dropping the queued flush restarts the timer, so a flush fires FLUSH_DELAY_MS after
			// the latest record. Once 50 distinct names are pending it runs next instead, e.g. the
			// 50th new name triggers it at once.
			removeMessages(2);
			if(size >= 50) {
				sendMessageAtFrontOfQueue(obtainMessage(2));
			}else{
				sendEmptyMessageDelayed(2, FLUSH_DELAY_MS);
			}
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg == null) {
				return;
			}
			if(msg.what == 2 && !pending.isEmpty()) {
				// onFlush gets a copy. Each entry is removed from the live map as it is copied, so
				// counts recorded meanwhile stay pending for the next flush.
				HashMap<String, Integer> counts = new HashMap<>();
				for(String k : pending.keySet()) {
					Integer c = pending.remove(k);
					if(c != null) {
						counts.put(k, c);
					}
				}
				onFlush(counts);
			}
		}

		public abstract void onFlush(HashMap<String, Integer> counts);
	}

	/**
	 * Counts for string keys read through getString.
	 */
	private static final LeveledDir strLeveledDir = new LeveledDir() {
		@Override
		public final void onFlush(HashMap<String, Integer> counts) {
			UsageHelper.recordCounts(counts);
		}
	};

	/**
	 * Counts for property files read through getFromFile.
	 */
	public static final LeveledDir propsLeveledDir = new LeveledDir() {
		@Override
		public final void onFlush(HashMap<String, Integer> counts) {
			UsageHelper.recordEntries(counts);
		}
	};
	private AppSettingsLauncher() {}
	/**
	 * Refreshes only keys already cached, checked against a snapshot taken once before the loop.
	 * It never adds new keys, but it clears every key's missing flag so the next getString
	 * consults the store.
	 */
	public static void updateIfCached(Map<String, String> data) {
		Map<String, String> cacheSnapshot = stringCache.snapshot();
		Set<Map.Entry<String, String>> set = data.entrySet();
		for(Map.Entry<String, String> e : set) {
			String key = e.getKey();
			String value = e.getValue();
			final boolean cached = cacheSnapshot.containsKey(key);
			if(cached) {
				stringCache.put(key, value);
			}
			missingKeys.remove(key);
		}
	}
	/**
	 * A null load is neither cached nor added to failedFiles.
	 */
	public static void cacheProperties(String filePath) {
		Properties properties = loadProperties(filePath);
		if(properties != null) {
			propertiesCache.put(filePath, properties);
		}
	}

	public static String readFromStore(String key) {
		// An empty key returns null without being marked missing.
		if(TextUtils.isEmpty(key)) {
			return null;
		}
		String value = CacheStore.getValue(key);
		if(value != null) {
			return value;
		}
		// Marks the key missing so getString stops asking the store for it.
		missingKeys.add(key);
		return null;
	}
	public static Properties loadProperties(String sourcePath) {
		Context ctx = AppEnv.getContext2();
		InputStream in = null;
		try {
			in = AssetLoader.open(ctx, sourcePath);
			if(in == null) {
				return null;
			}
			Properties properties = new Properties();
			BomInputStream bom = new BomInputStream(in);
			// skipBom runs before the stream is wrapped in the UTF-8 reader that Properties.load
			// reads from.
			bom.skipBom();
			properties.load(new InputStreamReader(bom, "utf8"));
			bom.close();
			return properties;
		}catch(Exception e) {
			// On failure only the raw stream is closed and null is returned.
			if(in != null) {
				try {
					in.close();
				}catch(Exception ignore) {}
			}
			return null;
		}
	}
	// Loads every properties file known to the store into the cache.
	public static void preload() {
		// Each store key is treated as a file path. A failed load is simply skipped.
		String[] keys = CacheStore.keys();
		for(String s : keys) {
			cacheProperties(s);
		}
	}
	// if cant convert to integer, return default value
	public static int getInt(String key, int defValue) {
		try {
			// The default is passed as its decimal string, so a missing key parses back to
			// defValue. An empty or non-numeric value such as "12a" ends in defValue too.
			String s = getString(key, String.valueOf(defValue));
			String v = null;
			if(!TextUtils.isEmpty(s)) {
				v = s;
			}
			if(v !=null) {
				return Integer.parseInt(v);
			}
		} catch(Exception ignore) {}
		return defValue;
	}
	public static void cacheAll(List<DeviceInfo> list) {
		for(DeviceInfo info : list) {
			// LruCache.put throws on a null key or value, which stops the loop partway. Missing
			// flags are left untouched.
			stringCache.put(info.key, info.value);
		}
	}
	public static void overwriteStrings(Map<String, String> data) {
		Set<Map.Entry<String, String>> set = data.entrySet();
		for(Map.Entry<String, String> e : set) {
			String key = e.getKey();
			String value = e.getValue();
			 // Unlike updateIfCached, this adds every entry whether or not it was cached.
			 stringCache.put(key, value);
			missingKeys.remove(key);
		}
	}
	// if cannot convert to long, return defValue
	public static long getLong(String key, long defValue) {
		try {
			String s = getString(key, String.valueOf(defValue));
			String v = null;
			// An empty string is not filtered out here. parseLong throws on it, and defValue is
			// returned.
			if(s != null) {
				v = s;
			}
			if(v != null) {
				return Long.parseLong(v);
			}
		} catch(Exception ignore) {}
		return defValue;
	}
	public static void removeAllCached(Set<String> keys) {
		for(String key : keys) {
			// Missing flags stay set, so a removed key that is also missing still returns the
			// default.
			stringCache.remove(key);
		}
	}
	public static void evictAll(ArrayList<DeviceInfo> deletes) {
		for(DeviceInfo de : deletes) {
			stringCache.remove(de.key);
			missingKeys.remove(de.key);
		}
	}
	public static String getString(String key, String defValue) {
		// Checked before the empty-key test, so a key marked missing returns at once.
		if(missingKeys.contains(key)) {
			return defValue;
		}
		if(TextUtils.isEmpty(key)) {
			return defValue;
		}
		String value = stringCache.get(key);
		if(value == null) {
			value = readFromStore(key);
			if(value != null) {
				stringCache.put(key, value);
			}
		}
		// Counted for every non-empty key that is not marked missing, hit or miss alike.
		strLeveledDir.record(key);
		if(value != null) {
			return value;
		}else{
			return defValue;
		}
	}
	public static String getFromFile(String source, String key, String defValue) {
		if(TextUtils.isEmpty(key)) {
			return defValue;
		}
		// Only sources ending in ".prop" are read. Any other source gets defValue.
		if(!source.endsWith(".prop")) {
			return defValue;
		}
		if(failedFiles.contains(source)) {
			return defValue;
		}
		if(TextUtils.isEmpty(source)) {
			return defValue;
		}
		Properties v = (Properties) propertiesCache.get(source);
		if(v == null) {
			v = loadProperties(source);
			if(v != null) {
				propertiesCache.put(source, v);
			}
		}
		if(v != null) {
			// The path is counted only when its properties loaded. getProperty returns defValue
			// when the key is absent.
			propsLeveledDir.record(source);
			String _s = v.getProperty(key, defValue);
			return _s;
		}
		// A failed load is remembered, so later calls skip the asset read.
		failedFiles.add(source);
		return defValue;
	}
}
