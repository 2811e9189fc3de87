/*
 * Holds one cleanup rule row and turns its raw text columns into structured data: a path list, a
 * per-language map of path records, sorted sets of names and packages, and page entries. Callers
 * fill the raw fields and then call the parse step that fits the row's source: normalize,
 * prepareFields, normalizeDir, resolvePath or finish. normalizeDir, resolvePath and finish do
 * nothing once their target is set. normalize merges into an existing map, and parsePages appends
 * to the page list. localizedText then reads the map to choose a record for the current language,
 * falling back to "en". The companion returns a fixed list of encoded strings.
 */
package app.cleanup

import android.text.TextUtils
import app.util2.LocaleUtils
import app.util2.PathUtils2
import java.util.TreeSet
import org.json.JSONArray

/**
 * Mutable row with public JVM fields; clone is Object.clone, so a copy shares every list, set and
 * map with the original, and changing a collection through one row changes it for the other.
 */
class CacheRule : Cloneable {
	@JvmField var parent: CacheRule? = null

	@JvmField var children: MutableList<CacheRule?>? = null

	@JvmField var typeId = 0
	@JvmField var name: String? = null
	@JvmField var tag: String? = null
	@JvmField var title: String? = null
	/**
	 * Raw path text read by parsePaths; it is split by PathUtils2.splitPaths, so the separator is
	 * whatever that helper uses.
	 */
	@JvmField var pathsText: String? = null
	/**
	 * Comma-separated input of parseSortedSet.
	 */
	@JvmField var setText: String? = null
	/**
	 * Working input of parsePathMap and parseJsonPathMap; normalize and resolvePath overwrite it
	 * with langNameAlert before parsing, so a value set here beforehand is lost on those paths.
	 */
	@JvmField var pathRecordsText: String? = null
	/**
	 * Comma-separated page entries of the form name:number:number, read through PageInfo.parseList
	 * by parsePages and finish.
	 */
	@JvmField var pagesText: String? = null

	/** 页面信息  */
	@JvmField var pages: MutableList<PageInfo?>? = null

	@JvmField var description: String? = null

	@JvmField var version = 0

	/** 字符串格式的路径列表  */
	@JvmField var pathList: MutableList<String>? = null

	/**
	 * Built by parseSortedSet; as a TreeSet it keeps entries sorted and drops duplicates.
	 */
	@JvmField var sortedSet: TreeSet<String?>? = null

	/**
	 * Language code to PathRecord; several codes may point at one shared record object. Null means
	 * not parsed yet, which resolvePath and localizedText both test.
	 */
	@JvmField var pathMap: HashMap<String?, PathRecord>? = null

	@JvmField var mode = 0

	@JvmField var weight = 1

	@JvmField var retries = 2

	@JvmField var count = 0

	@JvmField var extras: MutableList<String?>? = null

	@JvmField var editor_scores = 0
	@JvmField var editor_level = 0
	@JvmField var extra: String? = null

	// Columns of a pathquery row (residual rules); relPath is under the storage root, path is absolute.
	@JvmField var pathId = 0
	@JvmField var dir: String? = null
	@JvmField var type = 0
	@JvmField var cleanAdv = 0
	/**
	 * Comma-separated package list read by normalizeDir.
	 */
	@JvmField var pkgsText: String? = null
	@JvmField var pkgSet: TreeSet<String>? = null
	@JvmField var repkgs: String? = null
	/**
	 * Source text for pathMap: either the "lang,lang:id|..." form or, for resolvePath only, a JSON
	 * array starting with "[".
	 */
	@JvmField var langNameAlert: String? = null
	@JvmField var cleanTime = 0
	@JvmField var uninCleanTime = 0
	@JvmField var state = 0
	@JvmField var dirNames: MutableList<String>? = null
	@JvmField var relPath: String? = null
	@JvmField var path: String? = null

	/** A copy of the row's fields, for one more path that a regex rule matches. */
	public override fun clone(): CacheRule = super.clone() as CacheRule

	/** Parses langNameAlert ("lang:id|...") into pathMap and the dirs column into pathList. */
	fun normalize() {
		// Parses every time, even when pathMap exists; parsePathMap adds to the existing map, so
		// repeated keys get their records replaced rather than removed.
		pathRecordsText = langNameAlert
		parsePathMap()
		// parsePaths replaces pathList, so this leaves only the paths from the current dirs text.
		parsePaths()
	}

	/**
	 * Fills only pathList; pathMap, pkgSet and pages are left as they are.
	 */
	fun prepareFields() = parsePaths()

	/** The package list of a provider/cloud row, comma separated. */
	fun normalizeDir() {
		// Example: "a,,b" gives {"a", "b"}, because empty parts are filtered. An existing pkgSet
		// is never overwritten, and empty text leaves pkgSet null.
		if (pkgSet == null && !TextUtils.isEmpty(pkgsText)) pkgSet = TreeSet(pkgsText!!.split(",").filter { it.isNotEmpty() })
	}

	/** Cloud rows carry their path records already; provider rows get them from langNameAlert (JSON as the cloud sends it, else "lang:id|..."). */
	fun resolvePath() {
		// A non-null pathMap means the records are already present, so nothing is parsed and
		// langNameAlert is ignored.
		if (pathMap == null) {
			pathRecordsText = langNameAlert
			// A leading "[" selects the JSON form, which builds a new map. Anything else,
			// including null, goes to parsePathMap, and null or empty text returns there without
			// changes.
			if (langNameAlert?.startsWith("[") == true) parseJsonPathMap() else parsePathMap()
		}
	}

	/** Page templates from the subdirs column; each page's template is its first part. */
	fun finish() {
		// Runs once: a pages list that already exists, even if empty, or empty page text makes
		// this a no-op.
		if (pages != null || TextUtils.isEmpty(pagesText)) return
		parsePages()
		// The safe calls skip null elements, which parseList produces for empty parts between
		// commas.
		pages?.forEach { it?.path = it?.pageName }
	}

	/**
	 * Adds to pages instead of replacing it, so calling this twice holds two copies of every
	 * entry. A PageInfo.parse exception passes out of here and out of finish.
	 */
	fun parsePages() {
		if (TextUtils.isEmpty(pagesText)) return
		if (pages == null) {
			pages = ArrayList()
		}
		// The !! holds because pagesText was checked non-empty above, and parseList returns null
		// only for empty text.
		pages!!.addAll(PageInfo.parseList(pagesText)!!)
	}

	/**
	 * Example: language "fr" with pathMap {"en" -> record with path "X"} finds no "fr" entry,
	 * falls back to "en" and returns "X". With no "en" entry it returns null. Only one fallback
	 * step exists.
	 */
	val localizedText: String?
		/**
		 * 本地化路径位置
		 * @return 返回本地化的路径，无可用路径则返回空
		 */
		get() {
			if (pathMap == null) {
				return null
			}

			// The code is used as a pathMap key as returned, so it must match the keys spelled in
			// langNameAlert.
			val s: String = LocaleUtils.currentLanguage()
			// An empty language returns null without looking at the map, so there is no "en"
			// fallback in this case.
			if (TextUtils.isEmpty(s)) { // 本地语言为空
				return null
			}

			// 本地路径
			var loc = pathMap!![s]
			if (loc == null || TextUtils.isEmpty(loc.path)) { // 无配置信息 或 值为空 -> 使用英文
				// Also used when the current language's record exists but has an empty path.
				loc = pathMap!!["en"]
			}

			// 返回路径文本
			if (loc == null) return null
			val t = loc.path
			// Callers get either null or a non-empty path, never an empty string.
			return if (TextUtils.isEmpty(t)) null else t
		}

	/**
	 * Pipe-separated "keys:ids" pairs. Example: "en:12,13|zh,zh-TW:45" maps en to a record with id
	 * 12, and zh and zh-TW to one shared record with id 45. Only id is set on these records; path
	 * stays unset.
	 */
	fun parsePathMap() {
		if (TextUtils.isEmpty(pathRecordsText)) {
			return
		}

		// split
		val pairs = pathRecordsText!!.split("|").toTypedArray()
		if (pairs.isEmpty()) {
			return
		}

		// hashmap
		if (pathMap == null) {
			// An existing map is kept and added to, so entries from earlier calls survive unless a
			// key is reused.
			pathMap = HashMap(pairs.size)
		}

		// for each
		for (s in pairs) {
			// split
			val kv = s.split(":").toTypedArray()
			// A pair must have exactly one colon: "en" and "en:1:2" are both skipped.
			if (kv.size != 2) {
				continue
			}

			// vars
			val key = kv[0]
			var `val` = kv[1]

			// empty value
			if (TextUtils.isEmpty(`val`)) {
				continue
			}

			// filter
			val vals = `val`.split(",").toTypedArray()
			if (vals.isEmpty()) {
				continue
			}
			// Only the first id counts: "en:12,13" gives id 12.
			`val` = vals[0]

			// parse id
			val rec = PathRecord()
			try {
				rec.id = `val`.toLong()
			} catch (e: Exception) {
				// A non-numeric id such as "en:x" drops that pair silently; the other pairs still
				// parse.
				continue
			}

			// merge
			val keys = key.split(",").toTypedArray()
			for (k in keys) {
				// One record object is stored under every key in the pair, so changing it through
				// one language changes it for all of them.
				pathMap!![k] = rec
			}
		}
	}

	/**
	 * 解析json格式的路径记录
	 */
	fun parseJsonPathMap() {
		// Expects a JSON array of objects; each object's "p" string becomes the map key and its
		// "r" string becomes the record's path.
		if (TextUtils.isEmpty(pathRecordsText)) {
			return
		}

		// Any JSON error ends parsing and is swallowed. Records added before the failure stay in
		// the new map.
		try {
			// to jsonarray
			val json = JSONArray(pathRecordsText)
			// An empty array returns before pathMap is replaced, so an earlier map is kept.
			if (json.length() == 0) {
				return
			}

			// hashmap
			pathMap = HashMap(json.length())

			// foreach
			for (i in 0 until json.length()) {
				// each
				val p = json.getJSONObject(i)

				// format
				val path = p.optString("p")
				// org.json optString returns "" for a missing key, so a missing "p" or "r" gives
				// an empty key or path rather than null.
				val res = p.optString("r")
				p.optString("s")

				val rec = PathRecord()
				rec.path = res

				// Duplicate "p" values overwrite: the later object wins.
				pathMap!![path] = rec
			}
		} catch (e: Exception) { // never mind
		}
	}

	/***
	 * 解析检查所含路径
	 */
	fun parsePaths() {
		// Empty text returns early and leaves any previous pathList in place.
		if (TextUtils.isEmpty(pathsText)) {
			return
		}
		val pairs = PathUtils2.splitPaths(pathsText)
		// A new list is made on each call. Input whose entries are all empty still yields an empty
		// list, not null.
		pathList = ArrayList(pairs.size)
		for (s in pairs) {
			if (TextUtils.isEmpty(s)) {
				continue
			}
			pathList?.add(s)
		}
	}

	/**
	 * Example: "b,a,,a" gives {"", "a", "b"}. Empty parts are kept here, unlike normalizeDir, and
	 * duplicates collapse.
	 */
	fun parseSortedSet() {
		if (TextUtils.isEmpty(setText)) {
			return
		}
		val data: List<String> = listOf(*setText!!.split(",").toTypedArray()) // 转数组
		// Replaces any earlier set; empty setText leaves the previous set untouched.
		sortedSet = TreeSet(data)
	}

	/**
	 * Object.toString output: class name and hash code, no field values.
	 */
	override fun toString(): String {
		return super.toString()
	}

	/**
	 * One page entry. parse fills pageName and pageNumber, finish copies pageName into path, and
	 * the other fields are left for other code to set.
	 */
	class PageInfo {
		@JvmField var url: String? = null

		@JvmField var pageName: String? = null
		@JvmField var pageNumber = 0

		@JvmField var description: String? = null

		@JvmField var extra: String? = null

		// Resolved on a storage: path is the template, dir the filled relative dir, key/fullPath absolute.
		@JvmField var key: String? = null
		@JvmField var mode = 0
		@JvmField var dir: String? = null
		@JvmField var path: String? = null
		@JvmField var fullPath: String? = null

		companion object {
			/***
			 * 解析文本
			 * @param sub 冒号分隔的文本
			 * @return 任务页面信息
			 */
			fun parse(sub: String): PageInfo? {
				// 非空 判空
				if (TextUtils.isEmpty(sub)) {
					// Empty text gives null, which parseList stores as a null element of the list.
					return null
				}

				// Example: "home:1:3" gives pageName "home" and pageNumber 3. The second part must
				// parse as an Int although its value is not kept. Fewer than three parts, or a
				// non-numeric second or third part, throws, and nothing here catches it.
				val p = PageInfo() // new

				// 冒号分割
				val data = sub.split(":").toTypedArray()

				// page
				p.pageName = data[0]

				// 第二段须为数字
				data[1].toInt()

				// 页面页码
				p.pageNumber = data[2].toInt()

				// 返回
				return p
			}

			/**
			 * 解析文本
			 * @param json 逗号分隔的文本
			 * @return 转换得到的列表
			 */
			fun parseList(json: String?): MutableList<PageInfo?>? {
				// 判空
				if (TextUtils.isEmpty(json)) {
					// Empty text gives null. Otherwise each comma part is parsed in order:
					// "a:1:2,,b:0:5" gives [a, null, b].
					return null
				}

				// list
				val data: MutableList<PageInfo?> = ArrayList()

				// split
				val split = json!!.split(",").toTypedArray()

				// 逐个解析
				for (s in split) {
					// An exception from parse aborts the whole list, so a single bad entry loses
					// all of them.
					data.add(parse(s))
				}

				// 返回结果
				return data
			}
		}
	}

	companion object {
		/**
		 * Returns the same content as encodedStrings, built fresh on each call.
		 */
		@JvmStatic
		fun names(): List<String> = encodedStrings()

		/** 编码后的字符串列表 */
		@JvmStatic
		fun encodedStrings(): List<String> {
			// Builds a new ArrayList on every call, in the order written, so callers may change
			// the result without affecting later calls. The strings are returned as stored;
			// nothing in this class decodes them.
			val paths: MutableList<String> = ArrayList()

			paths.add("ZGF0YS9jb20ua2VyYW1pZGFzLnRpdGFuaXVtYmFja3Vw")
			paths.add("dGVuY2VudC93ZWl5dW4=")
			paths.add("ZGF0YS9va2N1cGlk")
			paths.add("ZGF0YS9jb20ubWFydGludmlsbGFyLmFuZHJvaWQucXVyYW5pbmRvbmVzaWE=")
			paths.add("ZGF0YS9ma2E=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5kcndlYg==")
			paths.add("cGljdHVyZXMvLnRlbXBsdQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmdlbmllLmdlbmlld2lkZ2V0Lm5ld3MtY29udGVudC1jYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5jYXRzdHVkaW8ucHJvbW8=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5tb2Jpc3lzdGVtcy5vZmZpY2U=")
			paths.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMub2ZmaWNl")
			paths.add("ZGF0YS9jb20ubWRjLmxpdmVtZWRpYQ==")
			paths.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMuZmlsZW1hbg==")
			paths.add("YW5kcm9pZC9kYXRhLy5jb20ubW9iaXN5c3RlbXMubXNkaWN0LmVtYmVkZGVkLndpcmVsZXNzLm94Zm9yZC5kaWN0aW9uYXJ5b2ZlbmdsaXNo")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nZWF4Z2FtZQ==")
			paths.add("YW5kcm9pZC9kYXRhL21lLnBvdS5hcHA=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50Lm5ld3M=")
			paths.add("ZGF0YS9pZ3NnYW1lcw==")
			paths.add("Z2FtZWxvZnQvZ2FtZXMvc3BpZGVybWFu")
			paths.add("Z2FtZWxvZnQvZ2FtZXMvZ2xvZnRhOGht")
			paths.add("Z2FtZWxvZnQvZ2FtZXMvZ2xvZnRyM2hw")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5pbnN0YWdyYW0uYW5kcm9pZC9jYWNoZQ==")
			paths.add("cGljdHVyZXMvdnNjb2NhbS9leHBvcnQ=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5mYWNlYm9vay5rYXRhbmE=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5kcm9wYm94LmFuZHJvaWQvY2FjaGU=")
			paths.add("YW5kcm9pZC9kYXRhL3Rlc3Rmb2xkZXI=")
			paths.add("ZGF0YS9sYw==")
			paths.add("YW5kcm9pZC9kYXRhL19jb20ubWF4bXB6LmF1ZGlvcGxheWVy")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC55b3V0dWJl")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nbHUuYW5kcm9pZC5nd2FsbGV0")
			paths.add("YW5kcm9pZC9kYXRhL2dhbWUuc3BlZWRjYXI=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbGVuc3cucGljZm9sZGVy")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5uZW1vLnZpZG1hdGU=")
			paths.add("dGVuY2VudC9vcGVuc2RrL2xvZ3MvY24uYW5kb3V5YQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5vcmFjbGUuaGFzaA==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuZXh0ZW5zaW9ucw==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLm5hdGl2ZS5ncmFmaWNz")
			paths.add("YW5kcm9pZC9kdGdzeW5j")
			paths.add("YmFpZHUvZmZpbnRlci9za2lu")
			paths.add("YmFpZHUvZmZpbnRlci9pbWdfY2FjaGU=")
			paths.add("YmFpZHUvZmZpbnRlci9zbw==")
			paths.add("cGljdHVyZXMvaW5zdGFncmFtL2NhY2hl")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5nbXM=")
			paths.add("YW5kcm9pZC9mYXJtZXJ5")
			paths.add("dGVuY2VudC9tb2JpbGVxcQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG00aG0=")
			paths.add("ZGF0YS9kYWZlaW1vYmlsZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nYW1lbG9mdC5hbmRyb2lkLmFubXAuZ2xvZnRkbWht")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5lYS5nYW1lcy5uZnMxM19yb3c=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5zZHMuYW5kcm9pZC50dHBvZA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGdnaG0=")
			paths.add("dGVuY2VudC90bWFzc2lzdGFudHNkay9kb3dubG9hZC9jb20udGVuY2VudC5tb2JpbGVxcQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5tdC5tdHh4Lm10eHg=")
			paths.add("YW5kcm9pZC9kYXRhL3ZzdHVkaW8uYW5kcm9pZC5jYW1lcmEzNjA=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5lc3Ryb25ncy5hbmRyb2lkLnBvcA==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5odGMuYWxidW0=")
			paths.add("Z2FtZWxvZnQvZ2FtZXMvbGV0c2dvbGY=")
			paths.add("dGVuY2VudC9tb2JpbGVxcWk=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5tdXpoaXdhbi5nYW1laGVscGVyLmJhY2t1cA==")
			paths.add("YW5kcm9pZC9kYXRhL2lmZW5n")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5zb2h1LmlucHV0bWV0aG9kLnNvZ291")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLm1hcHM=")
			paths.add("YmFpZHUvZmZpbnRlci9iYWlkdWRvd25sb2Fkcy8udGh1bWJz")
			paths.add("cGljdHVyZXMvc2NyZWVuc2hvdHMvdGVtcA==")
			paths.add("cGljdHVyZXMvdGVtcA==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5pbWFuZ2kudGVtcGxlcnVuMg==")
			paths.add("YW5kcm9pZC9kYXRhL29yZy52aWRlb2xhbi52bGM=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5raWxvby5zdWJ3YXlzdXJm")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5kcmFnb25wbGF5")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5zbnNzZGsuYXBp")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5xem9uZQ==")
			paths.add("dGVuY2VudC9xcXNlY3VyZQ==")
			paths.add("YW5kcm9pZC9kYXRhL3R2LmRhbm1ha3UuYmlsaQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5haW0ucmFjaW5n")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5hcHVzYXBwcy5sYXVuY2hlcg==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmRvY3MuZWRpdG9ycy5kb2Nz")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5hcHBzLmRvY3MuZWRpdG9ycy5zaGVldHM=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5odWF3ZWkuZ2FtZWJveA==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS50cmVuZG1pY3JvLmZyZWV0bW1zLmdtb2Jp")
			paths.add("YW5kcm9pZC9kYXRhL2VzLnNvY2lhbHBvaW50Lm1vbnN0ZXJsZWdlbmRz")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLmdhbGxlcnkzZA==")
			paths.add("dGVuY2VudC9hdWRpbw==")
			paths.add("YmFpZHUvaW1l")
			paths.add("ZGF0YS9jb2xvcm5vdGUvdGVtcA==")
			paths.add("YmFpZHUvemV1cw==")
			paths.add("ZGF0YS9jb20uY2hpbmFtb2JpbGUuY29udGFjdHMuaW0=")
			paths.add("YmFpZHUvLmltYWdlY2FjaGU=")
			paths.add("dGVuY2VudC9hc3Npc3RhbnQ=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50LnFxbGl2ZQ==")
			paths.add("dGVuY2VudC9rYXJhb2tl")
			paths.add("cGljdHVyZXMvcGhvdG9ibGVuZGVy")
			paths.add("cGljdHVyZXMvdHJpcGFkdmlzb3I=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5jb29saXJpcy5tZWRpYQ==")
			paths.add("dGVuY2VudC90ZW5jZW50bmV3cw==")
			paths.add("YW5kcm9pZC9kYXRhL2NuLndwcy5tb2ZmaWNlX2VuZw==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5rYWthby50YWxr")
			paths.add("YmFpZHUvZmx5Zmxvdy9kb3dubG9hZHM=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5hbmRyb2lkLm94b3RodWsuc2NhbndvcmRz")
			paths.add("ZGF0YS9jb20uaWNvbm5lY3QuYXBwLnB0cy5h")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5nb29nbGUuYW5kcm9pZC5tdXNpYw==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5kNDFkOGNkOThmMDBiMjA0ZTk4MDA5OThlY2Y4NDI3ZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5zYW1zdW5nLmFjY2Vzc29yeS5jb250YWN0cw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmRpc25leS5mcm96ZW5zYWdhX2dvbw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUuZmlmYTE0X3Jvdw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUuZmlmYTE1X3Jvdw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUubmZzMTRfcm93")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6Ml9uYQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6Ml9yb3c=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmZnb2wuaHVuZ3J5c2hhcmtldm9sdXRpb24=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmZyb2dtaW5kLmJhZGxhbmQ=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGE4aG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGQ0aG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG1taG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHJhaG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHN4aG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhdS5nby5sYXVuY2hlcmV4")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdsdS5mbGNuX25ldw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmlnZy5jYXN0bGVjbGFzaA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmltYW5naS50ZW1wbGVydW4=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmltYW5naS50ZW1wbGVydW4y")
			paths.add("YW5kcm9pZC9vYmIvY29tLmp1bXBnYW1lcy5yc3dyYg==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmtpbG9vLnN1YndheXN1cmY=")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR0cmlnZ2Vy")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR0cmlnZ2VyMg==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLmRlYWR6b25l")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1vamFuZy5taW5lY3JhZnRwZQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY3NycmFjaW5n")
			paths.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcubXl0YWxraW5nYW5nZWxhZnJlZQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcubXl0YWxraW5ndG9tZnJlZQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJheWFyay5jeXR1cy5mdWxs")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJlYWxkcmlmdHBvcnRuZXcuc2lwb24=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyLmd0YTM=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3Rhc2E=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3RhdmM=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmFuZ3J5YmlyZHNnbw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmdvbGQ=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnNlZ2Euc29uaWNkYXNo")
			paths.add("YW5kcm9pZC9vYmIvY29tLnNrZ2FtZXMudHJhZmZpY3JhY2Vy")
			paths.add("YW5kcm9pZC9vYmIvY29tLnNxdWFyZWVuaXgucmVsaWNydW4=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnQya3Nwb3J0cy5uYmEyazEzYW5kcm9pZA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnViaXNvZnQuYXNzYXNzaW4ucGlyYXRlcw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnZpdmlkZ2FtZXMucmVhbGJveGluZw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLndiLmdvb2cuaW5qdXN0aWNl")
			paths.add("YW5kcm9pZC9vYmIvb3JnLmNvY29zMmR4Lm5hdXRpbHVzY3JpY2tldDIwMTQ=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS51Y21vYmlsZS5pbnRs")
			paths.add("YW5kcm9pZC9kYXRhL2F0Lm5lci5sZXBzd29ybGQy")
			paths.add("dGVuY2VudC9xem9uZS8uYXBwY2VudGVyaW1nY2FjaGU=")
			paths.add("dGVuY2VudC9tb2J3aW4=")
			paths.add("dGVuY2VudC9tb2J3aW5fZGF0YQ==")
			paths.add("YmFpZHUvdGVtcGRhdGE=")
			paths.add("YmFpZHUvcHVzaHNlcnZpY2U=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5jaGFydGJvb3N0LnNkaw==")
			paths.add("YW5kcm9pZC9qem1vYg==")
			paths.add("dGVuY2VudC9sb2c=")
			paths.add("YW5kcm9pZC9kYXRhLy55b3VtaWNhY2hl")
			paths.add("YW5kcm9pZC9kYXRhL3ZwYWRuMDA2")
			paths.add("dGVuY2VudC9vcGVuc2Rr")
			paths.add("dGVuY2VudC90cHVzaA==")
			paths.add("dGVuY2VudC93dGxvZ2lu")
			paths.add("dGVuY2VudC9tdGE=")
			paths.add("bXV6aGl3YW4vbG9ncw==")
			paths.add("bXV6aGl3YW4vc2Rr")
			paths.add("YW5kcm9pZC9kYXRhL2NvZGU=")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL3BvcGNhY2hl")
			paths.add("ZGF0YS93bGRo")
			paths.add("YmFpZHUvY29tbW9u")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2ljb25jYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2Z1bmNjYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2Rvd25sb2FkY2FjaGU=")
			paths.add("Y2FjaGUvaW1hZ2U=")
			paths.add("YW5kcm9pZC9kYXRhL3Vu")
			paths.add("YW5kcm9pZC9kYXRhL21vYmFyaW8uY29t")
			paths.add("YW5kcm9pZC9kYXRhL2Fr")
			paths.add("YW5kcm9pZC9kYXRhLy5kYXRheWNhY2hl")
			paths.add("YW5kcm9pZC9kYXRhLy5jb20ucHVuY2hib3g=")
			paths.add("YW5kcm9pZC9kYXRhLy5sZi51c2VydmFsdWU=")
			paths.add("YW5kcm9pZC9kYXRhLy5jbGFzcw==")
			paths.add("dGVuY2VudC9jb20=")
			paths.add("YW5kcm9pZC9kYXRhLy5teWNhY2hl")
			paths.add("YW5kcm9pZC9kYXRhL21paWRpY2FjaGU=")
			paths.add("ZGF0YS9pc3c=")
			paths.add("YW5kcm9pZC9kYXRhL3lw")
			paths.add("YW5kcm9pZC8ubWlqaQ==")
			paths.add("LmFwcGNhY2hl")
			paths.add("YmFpZHUvaHlicmlkL2xpZ2h0YXBwZGI=")
			paths.add("YW5kcm9pZC9kYXRhL2lhZF94dA==")
			paths.add("YW5kcm9pZC9kYXRhLy51bWlwYXljYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnBheS5hcHA=")
			paths.add("ZGF0YS9jb20vcWlob28vc3RhdA==")
			paths.add("ZGF0YS9jb20vcWhwdXNo")
			paths.add("ZGF0YS9jb20vcWhleGFk")
			paths.add("YW5kcm9pZC9kYXRhLy5kb3VqaW5jYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL3h4aA==")
			paths.add("YW5kcm9pZC9kYXRhL19jYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2JpemNhY2hl")
			paths.add("YW5kcm9pZC9kYXRhL2Fk")
			paths.add("YW5kcm9pZC9kYXRhLy50b29sc2NhY2hl")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL3Y1Y2FjaGU=")
			paths.add("YW5kcm9pZC9kYXRhLy50cHBxY2FjaGU=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5wZXJzLndhbGw=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS51bmljb20ucHVzaA==")
			paths.add("YW5kcm9pZC9kYXRhL2lh")
			paths.add("YW5kcm9pZC9kYXRhL3VjbHM=")
			paths.add("YW5kcm9pZC9kYXRhLy5jb20uY2hhbmNl")
			paths.add("YW5kcm9pZC9kYXRhLy5kcm9wY2FjaGU=")
			paths.add("YW5kcm9pZC9kYXRhL3VtZW5nc3RhdHM=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5jb2Nvc3BheQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnB1c2g=")
			paths.add("YW5kcm9pZC9kYXRhLy5jYWNoZQ==")
			paths.add("dGVuY2VudC9tc2Rr")
			paths.add("Y2FjaGUvc2FsbHk=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJheWFyay5pbXBsb3Npb24=")
			paths.add("ZGF0YS9sb2c=")
			paths.add("dGVuY2VudC90bWFzc2lzdGFudHNkay9sb2dz")
			paths.add("YW5kcm9pZC90ZW1w")
			paths.add("Y2FjaGUvaW1nL2Fkcw==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL2xvZw==")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5za3ltb2JpLnBheS5uZXdzZGsvY3Jhc2g=")
			paths.add("dGVuY2VudC9nYW1lc2NlbnRlcl9zZGs=")
			paths.add("YmFpZHUvdmlkZW8vYWRz")
			paths.add("YmFpZHUvdmlkZW8vbG9n")
			paths.add("dGVuY2VudC9jbG91ZHNkaw==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5jYWNoZQ==")
			paths.add("YmFpZHUvYXBwc2VhcmNo")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5zZWMuYW5kcm9pZC5hbGxzaGFyZQ==")
			paths.add("Lm1tMQ==")
			paths.add("YW5kcm9pZC8uZGF0YQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5faW1n")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy5zcGltZw==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlLy52aW1n")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL19jYWNoZQ==")
			paths.add("YW5kcm9pZC9kYXRhL2NhY2hlL3ZpbWc=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50LnFxbXVzaWMtZXh0")
			paths.add("dGVuY2VudC90YXNzaXN0YW50")
			paths.add("cGljdHVyZXMvLmplZWplbg==")
			paths.add("dGVuY2VudC9xcW1haWw=")
			paths.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY2x1bXN5bmluamE=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmRvZHJlYW1zLmRyaXZlYWhlYWQ=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmJhZGZseWludGVyYWN0aXZlLmRlYWRlZmZlY3Qy")
			paths.add("cGljdHVyZXMvcmV0cmljYQ==")
			paths.add("cGljdHVyZXMvZmFjZWJvb2s=")
			paths.add("dGVuY2VudC9tc2Zsb2dz")
			paths.add("YW5kcm9pZC9vYmIvY29tLnBpeGVsLmd1bjNk")
			paths.add("YW5kcm9pZC9vYmIvY29tLmthYmFtLm1hcnZlbGJhdHRsZQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1hcHN3aXRobWUubWFwcy5wcm8=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmRuZGRyZWFtLmhlYWRzb2NjZXIuYW5kcm9pZA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1hZGZpbmdlcmdhbWVzLnVua2lsbGVk")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHVvaG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmFuZ3J5YmlyZHN0cmFuc2Zvcm1lcnM=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnNua3BsYXltb3JlLmFuZHJvaWQwMTA=")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1pbmljbGlwLmJlcnJ5cnVzaA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm91dGZpdDcudG9tc2pldHNraQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm5leHR3YXZlLndjYzI=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5zdHJhd2JlcnJ5c2hvcnRjYWtlc3dlZXRzaG9w")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvdmlvLmJhYmE=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy50aG9tYXNhbmRmcmllbmRzZ29nb3Rob21hcw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLm5leHRnYW1lcy5hbmRyb2lkLnR3ZA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLndiLmdvb2cubWt4")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWVzLm5mczEzX3Jvdw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnNjb3BlbHkuaGVhZHNob3Q=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnZlY3RvcnVuaXQucHVycGxlLmdvb2dsZXBsYXk=")
			paths.add("YW5kcm9pZC9vYmIvY29tLngzbS50eDQ=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdhbWUucHZ6ZnJlZV9yb3c=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmVhLmdwLmZpZmF3b3JsZA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmhhbGZicmljay5mcnVpdG5pbmphZnJlZQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLndiLnd3ZS5icmF3bGVyMjAxNA==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnBsYXlhcHBraW5nLmJ1c3J1c2g=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmNhdGRhZGR5LmNhdDIy")
			paths.add("YW5kcm9pZC9vYmIvY29tLnN1cGVyZXZpbG1lZ2Fjb3JwLmdhbWU=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdG5haG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdyb3VuZGhvZy5tY3BlbWFzdGVy")
			paths.add("YW5kcm9pZC9vYmIvY29tLm5hdHVyYWxtb3Rpb24uY3NyY2xhc3NpY3M=")
			paths.add("YW5kcm9pZC9vYmIvY29tLm1lZGlvY3JlLnNtYXNoaGl0")
			paths.add("YW5kcm9pZC9vYmIvY29tLmhhc2Jyby5tbHBlZ3dvcmxkZW50ZXJwcmlzZQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5zdHJhd2JlcnJ5c2hvcnRjYWtlYmFrZXNoYXJl")
			paths.add("YW5kcm9pZC9vYmIvY29tLm15LmV2b2x1dGlvbi5hbmRyb2lk")
			paths.add("YW5kcm9pZC9vYmIvY29tLmZpZmEuc3RpY2tlcmFsYnVtLmFuZHJvaWQ=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnJvY2tzdGFyZ2FtZXMuZ3RhY3R3")
			paths.add("YW5kcm9pZC9vYmIvY29tLmNvZmZlZXN0YWluc3R1ZGlvcy5nb2F0c2ltdWxhdG9y")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdGFzaG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnNxdWFyZWVuaXhtb250cmVhbC5oaXRtYW5zbmlwZXJhbmRyb2lk")
			paths.add("YW5kcm9pZC9vYmIvY29tLmFuZC5nYW1lczUwNS50ZXJyYXJpYQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLndiLmxlZ28ubWFydmVs")
			paths.add("YW5kcm9pZC9vYmIvY29tLnRlbGx0YWxlZ2FtZXMud2Fsa2luZ2RlYWQyMDA=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmRsZS5yZXNwYXduYWJsZXM=")
			paths.add("YW5kcm9pZC9vYmIvY29tLnRoZW9uZWdhbWVzLmd1bnNoaXBiYXR0bGU=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmNhcnh0ZWNoLmNhcnhkcmlmdHJhY2luZ2Z1bGw=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdhbWVsb2Z0LmFuZHJvaWQuYW5tcC5nbG9mdHNpaG0=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmFudGl2aXJ1cw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnQya3Nwb3J0cy53d2UyazE1bW9iaWxl")
			paths.add("YW5kcm9pZC9vYmIvY29tLmFpbS5yYWNpbmc=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmdlbmVyYW1vYmlsZS5kZWF0aHJhY2U=")
			paths.add("YW5kcm9pZC9vYmIvZ2dnLnRvb2xzLmFudGkwMQ==")
			paths.add("YW5kcm9pZC9vYmIvY29tLmtvbmFtaS55Z29kZ3Rlc3Q=")
			paths.add("YW5kcm9pZC9vYmIvY29tLmhhc2Jyby50ZjM2MGFwcHN0b3Jl")
			paths.add("YW5kcm9pZC9vYmIvY29tLmNyZWF0aXZlbW9iaWxlLm5ubw==")
			paths.add("YW5kcm9pZC9vYmIvY29tLnRvY2Fib2NhLnRvY2FraXRjaGVuMg==")
			paths.add("YW5kcm9pZC9vYmIvYnViYmxlc2hvb3Rlci5vcmln")
			paths.add("YW5kcm9pZC9vYmIvY29tLmJ1ZGdlc3R1ZGlvcy5jaHVnZ2luZ3RvbnJlYWR5dG9idWlsZA==")
			paths.add("dGVuY2VudC9xcWZpbGVfcmVjdi8udG1w")
			paths.add("dGVuY2VudC9xcWZpbGVfcmVjdi8udGh1bWJuYWlscw==")
			paths.add("YW5kcm9pZC9kYXRhLy4rXC4uKy9maWxlcy91bml0eWNhY2hl")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS50ZW5jZW50Lm1vYmlsZXFx")
			paths.add("cGljdHVyZXMvc3F1YXJlIGluc3RhcGlj")
			paths.add("cGljdHVyZXMvb2Rub2tsYXNzbmlraQ==")
			paths.add("cGljdHVyZXMvcGhvdG9sYWI=")
			paths.add("cGljdHVyZXMvdGVsZWdyYW0=")
			paths.add("cGljdHVyZXMvbWVzc2VuZ2Vy")
			paths.add("cGljdHVyZXMvcGljc2F5cHJv")
			paths.add("cGljdHVyZXMvaW5zdGFzYXZl")
			paths.add("cGljdHVyZXMvc211bGU=")
			paths.add("cGljdHVyZXMvYmJt")
			paths.add("cGljdHVyZXMvZXJhc2Vy")
			paths.add("cGljdHVyZXMvcGhvdG9zdGlja2Vy")
			paths.add("cGljdHVyZXMvZmFjZXR1bmU=")
			paths.add("dGVuY2VudC9taWNyb21zZy93ZWl4aW4=")
			paths.add("dGVuY2VudC9taWNyb21zZy93ZWNoYXQ=")
			paths.add("cGljdHVyZXMvbGluZQ==")
			paths.add("cGljdHVyZXMvaW5zdGFzcXVhcmU=")
			paths.add("cGljdHVyZXMvZmFjZWJvb2tfZWRpdGVk")
			paths.add("cGljdHVyZXMvY20gbG9ja2Vy")
			paths.add("cGljdHVyZXMvcGljc2FydA==")
			paths.add("YmFpZHUvZmx5Zmxvdy9vZmZsaW5ldmlkZW8=")
			paths.add("cGljdHVyZXMvbGluZV9tb3ZpZQ==")
			paths.add("YmFpZHUva2xvZy9pa25vdw==")
			paths.add("cGljdHVyZXMvYjYxMg==")
			paths.add("cGljdHVyZXMvdHdpdHRlcg==")
			paths.add("dGVuY2VudC9iZWFjb24=")
			paths.add("YXBwYnVpbGRlci90bXA=")
			paths.add("ZGF0YS8uYWRz")
			paths.add("ZGF0YS9kYXRhL2NvbS50dXlvby5nYW1l")
			paths.add("YmFpZHUvbG9jYXRpb24=")
			paths.add("YW5kcm9pZC9kYXRhL2FwcHJpZ2h0L2xvZ3M=")
			paths.add("dGVuY2VudC90YnMvdGJzbG9n")
			paths.add("dGVuY2VudC9xYWxzZGs=")
			paths.add("dGVuY2VudC9xYWxzZGtsb2dz")
			paths.add("dGVuY2VudC9zeGJsb2c=")
			paths.add("dGVuY2VudC9pbXNka2xvZ3M=")
			paths.add("YW5kcm9pZC8uZW52")
			paths.add("YmFpZHUvYW5kcm9pZHN0b3JlL2h0dHBfY2FjaGU=")
			paths.add("dGVuY2VudC9jYXRmaXNo")
			paths.add("YW5kcm9pZC9kYXRhL2xvY2F0L2xvY2NhY2hl")
			paths.add("ZGF0YS8uZ2FsbGVyeWxvY2s=")
			paths.add("YW5kcm9pZC9kYXRhL2NoaW1n")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5jaGFyYm9vc3Quc2Rr")
			paths.add("YW5kcm9pZC9kYXRhL2tjX3N5c19tZWRpYQ==")
			paths.add("YW5kcm9pZC9kYXRhLy50b29sc2NhY2FjaGU=")
			paths.add("YW5kcm9pZC9kYXRhL2NvbS5lYmF5LmxpZA==")
			paths.add("ZGF0YS9jb2xvcm5vdGUvYmFja3Vw")
			paths.add("dGVuY2VudC9pbXNka2ZpbGVjYWNoZQ==")
			paths.add("YW5kcm9pZC9vYmovLnVt")
			paths.add("YW5kcm9pZC9kYXRhLy51bQ==")

			// The list's order is the order of the add calls above.
			return paths
		}
	}
}
