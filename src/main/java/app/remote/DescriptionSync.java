/*
 * Syncs description texts from a remote service into a content provider table. sync builds a JSON
 * request from the current locale, the stored version and timestamp and the device parameters,
 * then posts it. On error_code 0 it applies the returned entries in batches: every listed id is
 * deleted, and entries not at level 3 are re-inserted once per language. A request version of "0"
 * means a full sync that first empties the table. Version, language and timestamp are kept in
 * preferences so later calls can ask only for changes.
 */
package app.remote;

import android.content.ContentValues;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device2.ApiClient;
import app.device2.AppConfig2;
import app.device2.DeviceParams;
import app.junk.DescItem;
import app.SettingsStore.PrefHelper;
import app.scan3.CacheContract;
import app.util2.CollectionJoiner;
import app.util2.LocaleUtils;
import app.clean.ScanController;

public class DescriptionSync  {

    public boolean sync() {
        try {
            Map<String, String> params = DeviceParams.HOLDER.get().getParams(ScanController.getContext());
            Map<String, String> appParams = new HashMap<String, String>();
            String lang = LocaleUtils.localeTag();

            // Defaulting to the current tag makes a first run count as the same language.
            String oldLang = PrefHelper.getString("desc_query_lang_tag", lang);
            String version = PrefHelper.getString("desc_query_ver_tag", "0");
            // Example: stored "en", current "de", so the version resets to "0", which later
            // triggers the full table wipe.
            if (oldLang != null && !oldLang.equals(lang)) {
                // 客户端的语言一致才进行增量更新
                version = "0";
                PrefHelper.putString("desc_query_ver_tag", version);
            }
            appParams.put("requestVer", version);
            // 全量、增量查询的时间戳
            String t = PrefHelper.getString("desc_query_time_tag", "");
            JSONObject param = new JSONObject();
            param.put("u", lang);
            param.put("v", version);
            param.put("t", t);

            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Null values are sent as empty strings; device parameters are put last, so a key
                // named u, v or t would replace the value set above.
                param.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
            }
            String body = param.toString();

            // This is the version actually sent, after any reset for a language change.
            String requestVersion = appParams.get("requestVer");

            SystemClock.elapsedRealtime();
            String url = AppConfig2.getDescUrl();
            String apiJson = ApiClient.getInstance().post(url, body);

            // With no reply, false is returned and no preference is changed.
            if (TextUtils.isEmpty(apiJson)) return false;
            JSONObject json = new JSONObject(apiJson);

            // A missing error_code is read as -1 and treated as failure.
            if (json.optInt("error_code", -1) == 0) {
                String resultVersion = json.optString("v", "");

                String resultTime = json.optString("t");
                // The timestamp is stored before any entry is applied, so it is already saved if a
                // later parse step throws.
                if (!TextUtils.isEmpty(resultTime)) PrefHelper.putString("desc_query_time_tag", resultTime);

                ArrayList<DescItem> descItems = new ArrayList<>();
                Uri uri = Uri.withAppendedPath(CacheContract.getCacheRuleUri(), "query_desc");
                // A full query removes every row before the new set is written.
                if ("0".equals(requestVersion)) {
                    ScanController.getContext().getContentResolver().delete(uri, null, null);
                }
                JSONArray jsonArray = json.optJSONArray("n");
                if (jsonArray != null && jsonArray.length() != 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.getJSONObject(i);
                        // break collect skips the rest of this entry but still reaches the batch
                        // check below.
                        collect: {

                        final DescItem descId = new DescItem();
                        // getString and getInt throw when a key is missing; the exception leaves
                        // sync through the catch below.
                        descId.descId = item.getString("k");
                        if (TextUtils.isEmpty(descId.descId)) break collect;
                        descId.level = item.getInt("s");

                        if (descId.level == 3) {
                            // 该描述只删除，不写入新文本
                            descItems.add(descId);

                        } else {
                            // 按语言逐条收集描述文本
                            JSONArray itemArray = item.getJSONArray("m");
                            if (itemArray == null || itemArray.length() == 0) break collect;

                            for (int index = 0; index < itemArray.length(); index++) {
                                JSONObject ntem = itemArray.getJSONObject(index);
                                if (ntem == null) continue;
                                final DescItem descItem = new DescItem();
                                descItem.descId = descId.descId;
                                descItem.level = descId.level;
                                descItem.language = ntem.getString("u");
                                // Languages or texts that are empty are skipped one by one, while
                                // the entry's other languages are kept.
                                if (TextUtils.isEmpty(descItem.language)) continue;
                                descItem.desc = ntem.getString("v");
                                if (TextUtils.isEmpty(descItem.desc)) continue;
                                descItems.add(descItem);
                            }
                        }
                        }

                        // 分批入库
                        if (descItems.size() % 500 == 0 || i == jsonArray.length() - 1) {
                            ArrayList<ContentValues> insertValues = new ArrayList<>();
                            final ArrayList<String> deleteValues = new ArrayList<>();
                            // Every pending id goes into the delete list; level-3 items stop here
                            // and are not re-inserted.
                            for (DescItem nItem : descItems) {
                                deleteValues.add(nItem.descId);
                                if (nItem.level == 3) continue;
                                ContentValues values = new ContentValues();
                                values.put("desc_id", nItem.descId);
                                values.put("desc_lang", nItem.language);
                                values.put("desc_text", nItem.desc);
                                insertValues.add(values);
                            }

                            // 先执行删除
                            if (deleteValues.size() > 0) {
                                // The where clause matches all pending ids in one IN list.
                                String c = "desc_id in (" + CollectionJoiner.join(deleteValues, true) + ")";
                                String where = "(" + c + ")";
                                ScanController.getContext().getContentResolver().delete(uri, where, null);
                            }
                            // 再执行插入
                            if (insertValues.size() > 0) {
                                ContentValues[] values = insertValues.toArray(new ContentValues[insertValues.size()]);
                                ScanController.getContext().getContentResolver().bulkInsert(uri, values);
                            }

                            // Clearing the list starts the next batch empty, so ids are not
                            // deleted or inserted twice.
                            descItems.clear();

                        }
                    }

                }

                // 返回了版本号才保存这个版本号和语言参数
                if (!TextUtils.isEmpty(resultVersion)) {
                    PrefHelper.putString("desc_query_ver_tag", resultVersion);
                    PrefHelper.putString("desc_query_lang_tag", lang);
                }
                return true;
            }
            return false;
        } catch (Throwable e) {
            // Checked exceptions such as JSONException reach the caller with their own type,
            // though sync declares none.
            throw sneakyThrow(e);
        }
    }

    // 不经包装地原样抛出（含受检异常）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no checked type has to be declared; the RuntimeException
        // return type lets the caller write throw, and this method never returns.
        throw (T) thrown;
    }
}
