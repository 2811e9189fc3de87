/*
 * Runs once per start when AppEnv reports enabled. A one-time flag ensures the old
 * SharedPreferences stores are copied into CacheManager only once, and the flag is set afterwards
 * even when the stores were empty. syncState then compares the cached version code with AppEnv's.
 * Zero means a first install, and a different value means an upgrade. It also refreshes the id
 * list and sets a device id from the channel when none is stored, then calls AppEnv.commit last.
 */
package app.install.state;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.AppEnv;
import app.device.util.DeviceInfo;

import app.crash.util.StringDecoder;

/**
 * 安装状态初始化器
 * <p>
 * 启动时若尚未迁移，则把旧的偏好存储中的数据写入缓存。随后比对当前版本号
 * 与已存储的版本号以检测首次安装或升级事件，记录相应时间，并在升级时
 * 重新初始化设备信息。
 */
public final class InstallStateMigrator {

    public void migrate() {
        if (AppEnv.isEnabled()) {
            // The flag is written only after migratePreferences returns, so a run that throws
            // partway retries the whole migration on the next start.
            if (CacheManager.getLong(StringDecoder.decode(""), 0L) == 0) {
                migratePreferences();
                CacheManager.putLong(StringDecoder.decode(""), 1L);
            }
            syncState();
        }
    }

    public final void syncState() {
        long storedVersion = CacheManager.getLong(StringDecoder.decode(""), 0L);
        long versionCode = AppEnv.getVersionCode();
        // A stored value of zero marks a first install. The current version is written under three
        // keys and the current time under two keys.
        if (storedVersion == 0L) {
            CacheManager.putLong(StringDecoder.decode(""), versionCode);
            CacheManager.putLong(StringDecoder.decode(""), versionCode);
            CacheManager.putLong(StringDecoder.decode(""), versionCode);
            CacheManager.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            CacheManager.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else if (storedVersion != versionCode) {
            CacheManager.putLong(StringDecoder.decode(""), versionCode);
            CacheManager.putLong(StringDecoder.decode(""), storedVersion);
            CacheManager.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            CacheManager.setDirty(true);
            DeviceInfo.init(AppEnv.getContext2());
        }

        // The loaded ids are saved back only when some exist, so an empty or null result never
        // overwrites the stored list.
        List<String> ids = CacheManager.loadIdList();
        if (ids != null && !ids.isEmpty()) {
            CacheManager.saveList(ids);
        }

        CacheManager.addEntry("");

        // The channel value, or its decoded default, becomes the device id only when no such key
        // exists, so a migrated id is kept.
        if (!CacheManager.hasKey(StringDecoder.decode(""))) {
            CacheManager.setDeviceId(ChannelReader.getChannel(AppEnv.getContext2()));
        }

        // The commit comes after every write above, including the one-time migration done just
        // before this call.
        AppEnv.commit();
    }

    public final void migratePreferences() {
        Context context = AppEnv.getContext2();
        SharedPreferences sp = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences sp_extra = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences sp_bak = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        // Returning here when all three stores are empty still lets migrate set the done flag.
        if (sp.getAll().isEmpty() && sp_extra.getAll().isEmpty() && sp_bak.getAll().isEmpty()) {
            return;
        }

        HashSet<String> migratedKeys = new HashSet<>(10);
        String str = sp.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(str)) {
            CacheManager.addEntry(str);
            migratedKeys.add(StringDecoder.decode(""));
        }
        String str2 = sp_bak.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(str2)) {
            CacheManager.addSession(str2);
            migratedKeys.add(StringDecoder.decode(""));
        }
        String str2_sp = sp.getString(StringDecoder.decode(""), "");
        if (!TextUtils.isEmpty(str2_sp)) {
            CacheManager.addRecord(str2_sp);
            migratedKeys.add(StringDecoder.decode(""));
        }
        String str3_bak = sp_bak.getString(StringDecoder.decode(""), "");
        // The backup store takes priority, and the main store is only a fallback for the same
        // device id.
        if (TextUtils.isEmpty(str3_bak)) {
            str3_bak = sp.getString(StringDecoder.decode(""), "");
        }
        if (!TextUtils.isEmpty(str3_bak)) {
            CacheManager.setDeviceId(str3_bak);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        // 依次从各旧存储中查找版本与时间信息，找到第一个非零的即停止
        long j = sp_extra.getLong(StringDecoder.decode(""), 0L);
        long j2 = 0L, j3 = 0L, j4 = 0L, j5 = 0L;
        // The search stops at the first source with a non-zero version. A value from the extra
        // store brings four more longs from that store.
        if (j != 0L) {
            j2 = sp_extra.getLong(StringDecoder.decode(""), 0L);
            j3 = sp_extra.getLong(StringDecoder.decode(""), 0L);
            j4 = sp_extra.getLong(StringDecoder.decode(""), 0L);
            j5 = sp_extra.getLong(StringDecoder.decode(""), 0L);
        } else {
            j = sp.getLong(StringDecoder.decode(""), 0L);
            // When the main store holds 42, the version and j2 are both 42, j3 comes from the main
            // store, j4 is now and j5 stays 0.
            if (j != 0L) {
                j2 = j;
                j4 = System.currentTimeMillis();
                j3 = sp.getLong(StringDecoder.decode(""), 0L);
            } else if ((j = sp.getLong(StringDecoder.decode(""), 0L)) > 0) {
                j2 = j3 = j;
                j5 = 0L;
                j4 = System.currentTimeMillis();
            } else {
                SharedPreferences sp5 = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
                j = sp5.getLong(StringDecoder.decode(""), 0L);
                if (j != 0L) {
                    // In the fifth store, missing fields default to the found version or to the
                    // current time.
                    j2 = sp5.getLong(StringDecoder.decode(""), j);
                    j3 = sp5.getLong(StringDecoder.decode(""), 0L);
                    j4 = sp5.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                    j5 = sp5.getLong(StringDecoder.decode(""), System.currentTimeMillis());
                } else {
                    j5 = j2 = j3 = j4 = 0L;
                }
            }
        }

        // Nothing is written when every source gave zero, so syncState later treats the app as a
        // fresh install.
        if (j != 0L) {
            CacheManager.putLong(StringDecoder.decode(""), j2);
            CacheManager.putLong(StringDecoder.decode(""), j);
            CacheManager.putLong(StringDecoder.decode(""), j3);
            CacheManager.putLong(StringDecoder.decode(""), j4);
            CacheManager.putLong(StringDecoder.decode(""), j5);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        str3_bak = sp_bak.getString(StringDecoder.decode(""), "");
        if (TextUtils.isEmpty(str3_bak)) {
            str3_bak = sp.getString(StringDecoder.decode(""), "");
        }
        // Same backup-first lookup as the device id, but the result goes through addValue.
        if (!TextUtils.isEmpty(str3_bak)) {
            CacheManager.addValue(str3_bak);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        String acc_str = sp_extra.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(acc_str)) {
            // Each split piece is added on its own, in stored order.
            String[] sp_accounts = acc_str.split(StringDecoder.decode(""));
            for (String account : sp_accounts) {
                CacheManager.addValue(account);
            }
            migratedKeys.add(StringDecoder.decode(""));
        }

        long lastSync = sp_extra.getLong(StringDecoder.decode(""), 0L);
        // These two values are copied even when absent, so the cache gets 0 rather than no entry.
        CacheManager.putLong(StringDecoder.decode(""), lastSync);
        migratedKeys.add(StringDecoder.decode(""));

        long lastDans = sp_extra.getLong(StringDecoder.decode(""), 0L);
        CacheManager.putLong(StringDecoder.decode(""), lastDans);
        migratedKeys.add(StringDecoder.decode(""));

        long s = 0, x = 0, d = 0;
        String proc = sp_extra.getString(StringDecoder.decode(""), "");
        // The range and the extra long are read only when the process name is present.
        if (!TextUtils.isEmpty(proc)) {
            s = sp_extra.getLong(StringDecoder.decode(""), 0L);
            x = sp_extra.getLong(StringDecoder.decode(""), 0L);
            d = sp_extra.getLong(StringDecoder.decode(""), 0L);
            CacheManager.setRange(proc, s, x);
            CacheManager.putLong(StringDecoder.decode(""), d);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }

        Set<String> str_list = sp_bak.getStringSet(StringDecoder.decode(""), null);
        if (str_list != null && !str_list.isEmpty()) {
            List<String> list = new ArrayList<>();
            // The set is copied into a list because saveList takes a List, and the list has the
            // set's iteration order.
            list.addAll(str_list);
            CacheManager.saveList(list);
            migratedKeys.add(StringDecoder.decode(""));
        }

        str = sp_bak.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(str)) {
            CacheManager.setToken(str);
            migratedKeys.add(StringDecoder.decode(""));
        }

        String channelName = sp_bak.getString(StringDecoder.decode(""), null);
        // The int id is stored as a long and defaults to 0 when missing, and it is read only when
        // a name exists.
        if (!TextUtils.isEmpty(channelName)) {
            int channelId = sp_bak.getInt(StringDecoder.decode(""), 0);
            CacheManager.putString(StringDecoder.decode(""), channelName);
            CacheManager.putLong(StringDecoder.decode(""), channelId);
            migratedKeys.add(StringDecoder.decode(""));
            migratedKeys.add(StringDecoder.decode(""));
        }
    }
}
