/*
 * Builds a map of identifiers: one entry records the current flag from ContentQueryHelper, another
 * holds a random id persisted in preferences. The id is regenerated and saved when the stored flag
 * differs from the current one or no id is cached, and reused otherwise.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import app.device.util.ContentQueryHelper;
import app.core.IoUtils;
import app.device.util.PrefsHelper;

import app.crash.util.StringDecoder;

/**
 * 生成并缓存标识，标志位变化时重新生成
 */
public class DeviceIds {

    /**
     * 对随机 UUID 取摘要
     */
    public static String generateId() {
        return IoUtils.hashString(UUID.randomUUID().toString());
    }

    public static HashMap<String, String> buildIds(Context context) {
        HashMap<String, String> ids = new HashMap<>();
        boolean b = ContentQueryHelper.queryFlag(context);
        ids.put(StringDecoder.decode(""), StringDecoder.decode(b ? "" : ""));
        String SrcStr = StringDecoder.decode("");
        boolean oldFlag = PrefsHelper.getBoolean(context, SrcStr, false);
        String cachedDeviceId = PrefsHelper.getString(context, StringDecoder.decode(""), null);
        boolean needSave = false;
        // A flag change discards the cached id and stores the new flag; the stored flag defaults
        // to false, so a first true reading also regenerates.
        if (oldFlag != b) {
            cachedDeviceId = generateId();
            PrefsHelper.putBoolean(context, StringDecoder.decode(""), b);
            needSave = true;
        }
        // Covers the first run with a false flag, when nothing was cached yet.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = generateId();
            needSave = true;
        }
        if (needSave) {
            PrefsHelper.putString(context, StringDecoder.decode(""), cachedDeviceId);
        }
        ids.put(StringDecoder.decode(""), cachedDeviceId);
        return ids;
    }
}
