package app.cache9

import android.content.Context
import android.content.SharedPreferences
import app.core.AppEnv
import org.json.JSONArray
import org.json.JSONObject

/**
 * The config sync's local store: synced config values, the config files it downloaded (the
 * ".prop" files in the app's files folder, listed in the table "f"), the app updates the update
 * check lists (table "aa") and the experiments list with their tags.
 */
object CacheStore {
  private fun values(): SharedPreferences = AppEnv.getContext2().getSharedPreferences("config_values", Context.MODE_PRIVATE)

  private fun experiments(): SharedPreferences = AppEnv.getContext2().getSharedPreferences("experiments", Context.MODE_PRIVATE)

  @JvmStatic
  fun getValue(key: String): String? = values().getString(key, null)

  @JvmStatic
  fun keys(): Array<String> = AppEnv.getContext2().fileList().filter { it.endsWith(".prop") }.toTypedArray()

  fun loadAll(): List<ExperimentInfo> {
    val list = ArrayList<ExperimentInfo>()
    val array = JSONArray(experiments().getString("list", "[]"))
    for (i in 0 until array.length()) {
      val o = array.getJSONObject(i)
      val tags = o.getJSONArray("tags")
      val info = ExperimentInfo(o.getString("fid"), o.getString("lid"), o.getString("vid"),
        (0 until tags.length()).map { tags.getString(it) }.toSet(), o.getInt("mode"), o.getLong("ts"))
      info.isActive = o.getBoolean("active")
      list.add(info)
    }
    return list
  }

  /**
   * Without [active] the list replaces the stored one; with it, the entries are stored (added or
   * replaced) with that state and the others stay.
   */
  fun saveList(list: List<ExperimentInfo>, active: Boolean? = null): Boolean {
    val all = LinkedHashMap<ExperimentInfo, Boolean>()
    if (active != null) {
      loadAll().forEach { all[it] = it.isActive }
    }
    list.forEach { all.remove(it); all[it] = active ?: it.isActive }
    val array = JSONArray()
    all.forEach { (e, on) ->
      array.put(JSONObject().put("fid", e.fid).put("lid", e.lid).put("vid", e.vid)
        .put("tags", JSONArray(e.tags)).put("mode", e.mode).put("ts", e.timestamp).put("active", on))
    }
    return experiments().edit().putString("list", array.toString()).commit()
  }

  fun setTags(tags: Set<String>) {
    experiments().edit().putStringSet("tags", tags).apply()
  }

  private fun files(): CacheDao = CacheDao(UpdateDatabase.get(AppEnv.getContext2()))

  /** Keeps the listed updates, one row per package (a newer listing replaces the row). */
  @JvmStatic
  fun saveUpdates(updates: List<AppUtils>) {
    val db = UpdateDatabase.get(AppEnv.getContext2())
    for (update in updates) {
      db.insertWithOnConflict("aa", null, update.toContentValues(), android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
    }
  }

  @JvmStatic
  fun loadEntries(): List<CacheEntry> = files().loadAll()

  @JvmStatic
  fun saveEntries(entries: List<CacheEntry>) = files().saveAll(entries)

  @JvmStatic
  fun removeEntry(entry: CacheEntry) {
    UpdateDatabase.get(AppEnv.getContext2()).delete("f", "f_n=?", arrayOf(entry.name))
  }

  @JvmStatic
  fun clearEntries(entries: List<CacheEntry>) = entries.forEach { removeEntry(it) }
}
