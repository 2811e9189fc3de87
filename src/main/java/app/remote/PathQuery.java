/*
 * Posts package names with their versions, the language, the last stored timestamp and extra
 * parameters to a path-rule endpoint, then turns the reply into a map from (package, version)
 * pairs to lists of path rules. With no packages the body is just "{}". A successful reply stores
 * the server timestamp for the next request; an empty reply or a nonzero error code yields null.
 */
package app.remote;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.device2.ApiClient;
import app.device2.AppConfig2;
import app.junk.PathInfo;
import app.SettingsStore.PrefHelper;
import app.util2.Md5Utils;

public class PathQuery {

    /**
     * 批量查询规则
     */
    public Map<Pair<String, String>, List<PathInfo>> query(Map<String, String> filterApps, int type, String language, Map<String, String> queryParams) throws Exception {
        new LinkedHashMap<>();
        String body = null;
        // A null or empty package map sends "{}" with no language, timestamp or extra parameters.
        if (filterApps == null || filterApps.isEmpty()) {
            body = "{}";

        } else {
            JSONArray apps = new JSONArray();
            for (String pkg : filterApps.keySet()) {
                final JSONObject item = new JSONObject();
                item.put("p", pkg);
                item.put("v", filterApps.get(pkg));
                apps.put(item);
            }
            String t = PrefHelper.getString("path_query_time_tag", "");
            JSONObject param = new JSONObject();
            param.put("u", language);
            param.put("t", t);
            param.put("o", apps);

            if (queryParams != null) {
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    // Extra parameters are put last, so a key named u, t or o replaces the value
                    // set above; null values become empty strings.
                    param.put(entry.getKey(), entry.getValue() != null ? entry.getValue() : "");
                }
            }
            body = param.toString();
        }

        SystemClock.elapsedRealtime();
        String url = AppConfig2.getPathUrl();
        String apiJson = ApiClient.getInstance().post(url, body);

        // Null means the request failed, while an empty map means success with no entries.
        if (TextUtils.isEmpty(apiJson)) return null;
        JSONObject json = new JSONObject(apiJson);
        final Map<Pair<String, String>, List<PathInfo>> result = new HashMap<>();
        if (json.optInt("error_code", -1) == 0) {
            String resultTime = json.optString("t");
            if (!TextUtils.isEmpty(resultTime))
                PrefHelper.putString("path_query_time_tag", resultTime);


            JSONArray jsonArray = json.optJSONArray("n");

            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    if (item == null) continue;
                    String pkgName = item.optString("p");
                    // Entries without a package name or version are skipped.
                    if (TextUtils.isEmpty(pkgName)) continue;
                    String version = item.optString("v");
                    if (TextUtils.isEmpty(version)) continue;
                    Pair<String, String> ver = new Pair<>(pkgName, version);

                    item.optString("f");
                    // All paths of one package share this id, derived from the package name alone.
                    long id = Md5Utils.helper.hashToLong(pkgName);

                    ArrayList<PathInfo> paths = new ArrayList<>();
                    JSONArray itemArray = item.optJSONArray("m");
                    // Packages with no rules are left out of the result instead of mapping to an
                    // empty list.
                    if (itemArray == null || itemArray.length() == 0) continue;

                    for (int index = 0; index < itemArray.length(); index++) {
                        JSONObject ntem = itemArray.getJSONObject(index);
                        PathInfo pathInfo = new PathInfo();
                        // getString and getInt throw when a key is missing, which aborts the whole
                        // query.
                        pathInfo.dir = ntem.getString("a");
                        pathInfo.pkgId = id;
                        pathInfo.pkgName = pkgName;
                        pathInfo.pathType = ntem.getInt("s");
                        paths.add(pathInfo);

                        // Rules of type 3 keep only dir, package and type; their other fields stay
                        // at default values.
                        if (pathInfo.pathType != 3) {
                            pathInfo.pathId = ntem.getString("b");
                            pathInfo.cleanType = ntem.getInt("c");
                            pathInfo.cleanLevel = ntem.getInt("d");
                            pathInfo.cleanAdv = ntem.getInt("e");
                            pathInfo.cleanPro = ntem.getInt("f");
                            pathInfo.dirs = ntem.getString("g");
                            pathInfo.createTime = ntem.getString("j");
                            pathInfo.descId = ntem.getString("k");
                        }
                    }
                    // If a (package, version) pair appears twice, the later entry replaces the
                    // earlier one.
                    result.put(ver, paths);
                }
            }

            return result;
        }
        return null;
    }
}
