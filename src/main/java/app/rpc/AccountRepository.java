/*
 * Builds a JSON request from a list of keys, a companion string and caller-supplied common
 * parameters, posts it to a configured URL through ApiClient, and turns the reply into CleanRecord
 * objects. The reply's "o" array is matched to the request's key list by position, so each result
 * is stored under the key that was sent at the same index. Each array element either produces a
 * placeholder record or a fully populated one, including an optional per-entry map of PathRecord
 * values.
 */
package app.rpc;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.device2.AppConfig2;
import app.device2.ApiClient;
import app.residual.DirCacheManager;
import app.util2.PathUtils;
import app.cleanup.CleanRecord;
import app.cleanup.PathRecord;

public final class AccountRepository {
    /**
     * Returns null when the server reply is null or empty, an empty map when "error_code" is
     * non-zero, and otherwise one record per reply element keyed by dataList's entry at that
     * index. JSON errors in the top-level reply propagate to the caller, since the method declares
     * Exception.
     */
    public final Map<String, CleanRecord> fetchAccounts(List<String> dataList, String privList, Map<String, String> commonParams) throws Exception {
        Intrinsics.checkNotNullParameter(dataList, "data");
        Intrinsics.checkNotNullParameter(commonParams, "commonParams");
        Intrinsics.checkNotNullParameter(commonParams, "commonParams");
        String payloadStr;
        if (dataList == null) {
            payloadStr = "{}";
        } else {
            JSONArray jSONArray = new JSONArray(dataList);
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("p", privList);
            jSONObject.put("o", jSONArray);
            // Sends 2 when AppConfig2 reports a test setup and 1 otherwise.
            jSONObject.put("y", AppConfig2.isTest() ? 2 : 1);
            // Copies every common parameter into the top-level object after "p", "o" and "y", so a
            // parameter with one of those names replaces the value already put there. A null value
            // is sent as "". The countdown stops after mapSize entries; for example, with 3
            // entries the loop runs for 3, 2 and 1, then breaks when processedCount reaches 0.
            int mapSize = commonParams.size();
            if (mapSize > 0) {
                Iterator<Map.Entry<String, String>> iterator = commonParams.entrySet().iterator();
                int processedCount;
                do {
                    Map.Entry<String, String> entry = iterator.next();
                    String entryKey = entry.getKey();
                    String entryValue = entry.getValue();
                    if (entryValue == null) {
                        entryValue = "";
                    }
                    jSONObject.put(entryKey, entryValue);
                    processedCount = mapSize - 1;
                    if (processedCount == 0) {
                        break;
                    }
                    mapSize = processedCount;
                } while (iterator.hasNext());
            }
            String jsonString = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "param.toString()");
            payloadStr = jsonString;
        }
        SystemClock.elapsedRealtime();
        String key = AppConfig2.getPathUrl();
        ApiClient holder = ApiClient.getInstance();
        // The payload is sent as a string; an empty body from the server skips all parsing below.
        String serverResponse = holder.post(key, payloadStr);
        Map<String, CleanRecord> resultMap = null;
        if (!TextUtils.isEmpty(serverResponse)) {
            JSONObject responseObject = new JSONObject(serverResponse);
            HashMap<String, CleanRecord> resultsMap = new HashMap<>();
            resultMap = resultsMap;
            // getInt throws if "error_code" is missing, so a reply without it fails instead of
            // returning a map.
            int errorCode = responseObject.getInt("error_code");
            if (errorCode == 0) {
                responseObject.getString("p");
                JSONArray resultsArray = responseObject.getJSONArray("o");
                int arrayLength = resultsArray.length();
                // Reply element i is paired with dataList.get(i), so the server must answer in
                // request order with no more elements than keys were sent. A repeated key keeps
                // only the record parsed last.
                if (arrayLength > 0) {
                    int recordIndex = 0;
                    do {
                        int controlIndex = recordIndex + 1;
                        JSONObject recordObj = resultsArray.getJSONObject(recordIndex);
                        String pkgKey = dataList.get(recordIndex);
                        // Elements carrying "w" produce a record with only dir and resCode 7 set.
                        // When DirCacheManager.useFuzzyMatch is on, dir holds the key after
                        // PathUtils encoding; otherwise it holds the raw key.
                        if (recordObj.has("w")) {
                            CleanRecord cleanRecord = new CleanRecord();
                            if (DirCacheManager.useFuzzyMatch) {
                                PathUtils.PathHelper pathHelper = PathUtils.helper;
                                Intrinsics.checkNotNull(pkgKey);
                                cleanRecord.dir = pathHelper.encode(pkgKey);
                            } else {
                                cleanRecord.dir = pkgKey;
                            }
                            cleanRecord.resCode = 7;
                            resultsMap.put(pkgKey, cleanRecord);
                        } else {
                            // optInt and optString fall back to 0 and "" for absent keys, so a
                            // sparse element still yields a record with default values.
                            CleanRecord cleanRecord = new CleanRecord();
                            cleanRecord.pathId = recordObj.optInt("a");
                            cleanRecord.dir = recordObj.optString("b");
                            cleanRecord.resCode = recordObj.optInt("c");
                            cleanRecord.cleanType = recordObj.optInt("d");
                            cleanRecord.contentType = recordObj.optInt("e");
                            cleanRecord.cleanAdv = recordObj.optInt("f");
                            cleanRecord.dirs = recordObj.optString("g");
                            cleanRecord.pkgs = recordObj.optString("h");
                            cleanRecord.repkgs = recordObj.optString("i");
                            HashMap<String, PathRecord> pathMap = null;

                            // pathRecords stays null when "j" is missing, is not an array, or is
                            // empty. getJSONArray throws in the first two cases, and the catch
                            // absorbs the exception.
                            try {
                                JSONArray pathArray = recordObj.getJSONArray("j");
                                if (pathArray.length() != 0) {
                                    HashMap<String, PathRecord> localPathMap = new HashMap<>(pathArray.length());
                                    // entries parsed before a failure are kept
                                    pathMap = localPathMap;
                                    int pathCount = pathArray.length();
                                    if (pathCount > 0) {
                                        int pathIdx = 0;
                                        do {
                                            int pathCtrl = pathIdx + 1;
                                            JSONObject pathObj = pathArray.getJSONObject(pathIdx);
                                            // Entries are keyed by their "p" value, and each
                                            // PathRecord stores only "r". Two entries with the
                                            // same "p" leave only the later one in the map.
                                            String brieLang = pathObj.optString("p");
                                            String pathValue = pathObj.optString("r");
                                            String extra = pathObj.optString("s");
                                            PathRecord pathRecord = new PathRecord();
                                            pathRecord.path = pathValue;
                                            Intrinsics.checkNotNullExpressionValue(brieLang, "brieflang");
                                            localPathMap.put(brieLang, pathRecord);
                                            pathIdx = pathCtrl;
                                        } while (pathIdx < pathCount);
                                    }
                                    // Reached only if every entry parsed, so a failure partway
                                    // leaves langNameAlert unset.
                                    cleanRecord.langNameAlert = pathArray.toString();
                                }
                            } catch (Exception ignored) {
                                // exception ignored
                            }
                            cleanRecord.pathRecords = pathMap;
                            cleanRecord.subDirs = recordObj.optString("k");
                            cleanRecord.cleanTime = recordObj.optInt("l");
                            cleanRecord.suffixInfo = recordObj.optString("m");
                            cleanRecord.uninCleanTime = recordObj.optInt("x");
                            String debugStr = recordObj.optString("n");
                            resultsMap.put(pkgKey, cleanRecord);
                        }
                        // controlIndex is the number of elements handled so far; when it reaches
                        // arrayLength, the loop exits with the filled map.
                        if (controlIndex >= arrayLength) {
                            resultMap = resultsMap;
                            break;
                        }
                        recordIndex = controlIndex;
                    } while (true);
                }
            }
        }
        return resultMap;
    }
}
