/*
 * Builds per-package junk-scan rules and turns each rule into a FileEntry by walking external
 * storage. listFor puts together a list of JunkScanner configs for one package. Each config holds
 * a BaseTaskChecker with a location and an optional slash-separated regex pattern. createEntry
 * takes one config plus a storage root and walks either the plain file system or a DocumentFile
 * tree, depending on whether the task has a rootEntry. It fills in the entry's paths or items and
 * total size, reports progress through ScanCallbacks, and pushes sub-configs for very wide levels
 * onto a caller-supplied queue for later createEntry calls.
 */
package app.junk;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import app.clean.scan.ScanType;
import app.clean.junk.ScanBundles;

import androidx.documentfile.provider.DocumentFile;

import app.scan.core.ExternalStorageItem;
import app.scan.core.FileEntry;
import app.cleaner.scan.CacheType;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanFile;
import app.index.DocumentFileWrapper;
import app.util2.ExternalPaths;
import app.cache6.ActivityCheck;
import app.cache6.CacheScanEngine;
import app.scan3.CacheContract;
import app.util2.AppStorageHelper;
import app.util2.PathUtils;
import app.util2.FileSystemUtils;
import app.util2.LocaleUtils;

public class JunkScanner {
    /**
     * Location of one rule: path is relative to a storage root, name and subPath extend it, and
     * pattern holds slash-separated regex segments. When rootEntry is set, createEntry resolves
     * subPath inside that DocumentFile tree instead of joining path onto the root's file path.
     */
    public static class BaseTaskChecker{
        public String path = null;
        public String name = null;
        public String subPath = null;
        public String pattern = null;
        public boolean size = false;
        public DocumentFile rootEntry = null;
        public boolean is_equal_ignore_case = false;

        // Parses "path+name+subPath//pattern".
        public static BaseTaskChecker parse(String line) {
            String decode = null;
            BaseTaskChecker checker = null;
            try {
                // A null line makes getBytes throw, which lands in the catch and returns null; any
                // other line is turned into platform-default bytes and read back as UTF-8 before
                // splitting.
                decode = new String(line.getBytes(), "utf-8");
            } catch (Exception e) {
                return checker;
            }
            // The text between the first "//" and the next one becomes the pattern, so a pattern
            // cannot itself contain "//", and any further pieces are dropped. split returns a
            // non-null array, so every non-null line yields a checker.
            String[] parts = decode.split("//");
            if (parts != null) {
                checker = new BaseTaskChecker();
                String head = parts[0];
                String[] vars = new String[3];
                // With no '+', only path is set, trimmed. With plus signs, only name is trimmed,
                // and a third '+' stays inside subPath. Example: "a/b+x +c d//p.*" gives path
                // "a/b", name "x", subPath "c d" and pattern "p.*".
                int index0 = head.indexOf('+');
                if (index0 == -1) {
                    vars[0] = head.trim();
                } else {
                    vars[0] = head.substring(0, index0);
                    int index1 = head.indexOf('+', index0 + 1);
                    if (index1 == -1) {
                        vars[1] = head.substring(index0 + 1).trim();
                    } else {
                        vars[1] = head.substring(index0 + 1, index1).trim();
                        vars[2] = head.substring(index1 + 1);
                    }
                }
                checker.path = vars[0];
                checker.name = vars[1];
                checker.subPath = vars[2];
                if (parts.length >= 2) {
                    checker.pattern = parts[1];
                }
            }
            return checker;
        }

        /**
         * Joins the rule parts with File.separatorChar between them; subPath is used only when
         * name is non-empty, and a null rule or empty path gives null. No separator goes between
         * externalPath.rootPath and path, so rootPath "/sdcard/" with path "kugou/cache" and name
         * "x" gives "/sdcard/kugou/cache/x". A null externalPath leaves the bare relative path.
         */
        public static String findPath(BaseTaskChecker rule, ExternalStorageItem externalPath) {
            String result = null;
            if (rule == null) {
                return result;
            } else {
                StringBuilder buffer = new StringBuilder();
                if (TextUtils.isEmpty(rule.path)) {
                    return result;
                }
                if (externalPath != null) {
                    buffer.append(externalPath.rootPath);
                }
                buffer.append(rule.path);
                if (!TextUtils.isEmpty(rule.name)) {
                    buffer.append(File.separatorChar);
                    buffer.append(rule.name);
                    if (!TextUtils.isEmpty(rule.subPath)) {
                        buffer.append(File.separatorChar);
                        buffer.append(rule.subPath);
                    }
                }
                result = buffer.toString();
                return result;
            }
        }
    }

    /**
     * Picks the createEntry branch (101, 102, 103 or 104); any other value, including the default
     * -1, gives an entry with only its header fields set.
     */
    public int mode = -1;
    /**
     * rawId, sourceType and subPath are the only fields equals compares.
     */
    public String rawId = "-1";
    public String subPath = null;
    /**
     * createEntry produces nothing unless this is 1 or 2; every config built in this class uses 1.
     */
    public int sourceType = 0;
    public int rootFlag = 0;
    public long size = 0;
    /**
     * Copied into the entry's kind, passed to ScanBundles.get for every progress report and copied
     * into split sub-configs; values above 2 also force entry.showHidden to false.
     */
    public int depth = 0;
    public int kind = 0;
    public String pkgName = null;
    /**
     * Key for getLabel's provider lookup; split sub-configs inherit it.
     */
    public String descId = null;
    /**
     * When non-empty, getLabel returns it as it stands and skips the lookup; listFor fills it with
     * the same kind of key strings getLabel returns by default.
     */
    public String label = null;
    public BaseTaskChecker task = null;
    /**
     * Not read by createEntry itself, only handed on to queued sub-configs.
     */
    public boolean showHidden = false;
    public int index;
    // The rule database's row as CleanUtilsKt reads and saves it.
    public String path = null;
    public int cleanType;
    public int level;
    public long pkgId;
    public int cleanAdv;
    public int cleanPro;
    public int status;
    // Stamped by the scan workers: the package key and whether it is whitelisted.
    public String key;
    public boolean whitelisted;

    /**
     * Static map from descId followed by the locale tag (descId "12" with tag "en" gives key
     * "12en") to the resolved text. All instances and threads share it, and nothing in this class
     * clears it.
     */
    public static ConcurrentHashMap<String, String> labelCache = new ConcurrentHashMap<>();
    /**
     * These three flags are read only by listFor: the last extra rule of the knownPkgs[2] branch
     * is added only when extraCacheEnabled is set and either hasItems is false or allowDeep is
     * true.
     */
    public static boolean extraCacheEnabled = false;
    public static boolean hasItems = false;
    public static boolean allowDeep = false;
    // Pseudo packages that always get a rule slot in the folder scan.
    public static final String[] SYSTEM_PKGS = AppStorageHelper.systemGarbagePackages().toArray(new String[0]);

    /**
     * listFor picks package-specific rules by index into this array (0, 1, 2, 3, 5, 7, 8 and 9),
     * so inserting or reordering entries changes which package gets which rules.
     */
    public static final String[] knownPkgs = new String[]{
            "com.autonavi.xmgd.navigator",
            "com.autonavi.xmgd.navigator.keyboard",
            "com.tencent.mm",
            "com.miui.userbook",
            "com.android.updater",
            "com.kugou.android",
            "com.miui.player",
            "vStudio.Android.Camera360",
            "com.android.facelock",
            "com.ss.android.ugc.aweme",
            "com.ss.android.article.news",
            "com.ss.android.article.lite",
            "com.ss.android.ugc.live",
            "com.smile.gifmaker"
    };

    /**
     * Resolution order: the explicit label; then the default key when descId or the locale tag is
     * empty; then labelCache; then a provider query. An exact desc_lang match is cached and
     * returned at once. If none is found, the last "xx" row seen is used, and without that the
     * default key.
     */
    public String getLabel(Context context){
        if(!TextUtils.isEmpty(label)){
            return label;
        }
        if(TextUtils.isEmpty(descId)){
            return "str_res_alis_default_cache_alias";
        }
        String language = LocaleUtils.localeTag();
        if(TextUtils.isEmpty(language)){
            return "str_res_alis_default_cache_alias";
        }
        String key = descId + language;
        String result = labelCache.get(key);
        if(!TextUtils.isEmpty(result)){
            return result;
        }
        // Text stored under the "xx" language is the fallback.
        String enText = "";
        // Any provider failure is swallowed by the catch below and falls through to the fallback
        // or the default key. The finally block closes the cursor on every path, including the
        // early return from inside the loop.
        Uri uri = Uri.withAppendedPath(CacheContract.getCacheRuleUri(), "query_desc");
        String where = "(desc_id = '" + descId + "')";
        Cursor query = null;
        try{
            query = context.getContentResolver().query(uri, null, where,null, null);
            if(query != null){
                if(query.moveToFirst()){
                    do{
                        String lang;
                        // A missing column leaves tmpLang or the text null; a null tmpLang equals
                        // neither the locale tag nor "xx", so such rows are skipped.
                        int index = query.getColumnIndex("desc_lang");
                        String tmpLang = null;
                        int column = index > -1?index:-1;
                        if(column > -1){
                            tmpLang = query.getString(column);
                        }
                        index = query.getColumnIndex("desc_text");
                        column = -1;
                        if(index > -1){
                            column = index;
                        }
                        lang = null;
                        if(column > -1){
                            lang = query.getString(column);
                        }
                        if(language.equals(tmpLang)){
                            labelCache.put(descId + tmpLang, lang);
                            return lang;
                        }
                        if(("xx").equals(tmpLang)){
                            enText = lang;
                        }
                    }while(query.moveToNext());
                }
            }
        } catch (Throwable th){}
        finally {
            if(query != null) {
                try {
                    query.close();
                } catch (Throwable e) {
                }
            }
        }
        // The fallback is cached under the requested language, so later calls for the same descId
        // and tag hit labelCache. The default key is never cached, so a descId with no usable rows
        // queries the provider on every call.
        if(!TextUtils.isEmpty(enText)){
            labelCache.put(descId + language, enText);
            return enText;
        }
        return "str_res_alis_default_cache_alias";
    }

    /**
     * Always starts with a mode-101 rule for the package's cache folder under Android/data. It
     * then adds the fixed extra folders from the table below, then rules chosen by knownPkgs
     * index. For knownPkgs[0] or knownPkgs[1] a list comes back only when the package is a system
     * package and the manufacturer check passes; otherwise the result is null. Any other package,
     * listed or not, gets a non-null list.
     */
    public static List<JunkScanner> listFor(Context ctx,String packageName) {
        // externalDir may be null; then no rule gets a rootEntry, and createEntry joins task.path
        // onto the storage root instead.
        DocumentFile externalDir = ScanFile.getRoot(ctx);
        List<JunkScanner> result = new ArrayList<>();
        JunkScanner config = new JunkScanner();
        config.sourceType = 1;
        config.task = new BaseTaskChecker();
        config.task.size = true;
        // path is subPath with "Android/data/" in front: package "a.b" gives subPath "a.b/cache"
        // and path "Android/data/a.b/cache". createEntry uses subPath when rootEntry is set and
        // path otherwise.
        config.task.subPath = packageName + "/cache";
        config.task.path = "Android/data/" + config.task.subPath;
        if(externalDir != null){
            config.task.rootEntry = externalDir;
        }
        config.kind = 255;
        config.pkgName = packageName;
        config.mode = 101;
        result.add(config);
        // The table is rebuilt on every call. Its rules get no rootEntry, so they always take the
        // file-system branch, and each carries a fixed label key instead of a descId.
        HashMap<String, List<Pair<String, String>>> stringListHashMap = new HashMap<>();
        stringListHashMap.put("com.tencent.mtt", pairs((new Pair<>("qqbrowser/.readertemp", "str_res_alis_data_cache"))));
        stringListHashMap.put("com.baidu.searchbox", pairs((new Pair<>("baidu/ime/.emoji", "str_res_alis_emoji_junk"))));
        stringListHashMap.put("com.autonavi.minimap", pairs((new Pair<>("autonavi/afpsplash", "str_res_alis_splash_image"))
                , (new Pair<>("autonavi/cache/gif", "str_res_alis_dynamic_icon"))
                , (new Pair<>("autonavi/routecommute/userguide", "str_res_alis_title_intro_image_cache"))
                , (new Pair<>("autonavi/data/crosscache", "str_res_alis_default_cache_alias"))
                , (new Pair<>("autonavi/alc", "str_res_alis_default_cache_alias"))));
        stringListHashMap.put("com.youku.phone", pairs((new Pair<>("youku/fonts", "str_res_alis_title_fast_cache"))
                , (new Pair<>("android/data/com.youku.phone/files/1234_ad_assets_display", "str_res_alis_ad_cache"))
                , (new Pair<>("android/data/com.youku.phone/files/youku/cachedata", "str_res_alis_default_cache_alias"))
                , (new Pair<>("android/data/com.youku.phone/files/youku/hotstartad", "str_res_alis_splash_image"))));
        stringListHashMap.put("com.jingdong.app.mall", pairs((new Pair<>("android/data/com.jingdong.app.mall/files/tencent", "str_res_alis_account_cache"))));
        stringListHashMap.put("com.tencent.news", pairs((new Pair<>("android/data/com.tencent.news/files/online", "str_res_alis_log_file"))
                , (new Pair<>("android/data/com.tencent.news/files/news_lottie", "str_res_alis_news_file"))
                , (new Pair<>("android/data/com.tencent.news/files/gol4gol", "str_res_alis_log_file"))
                , (new Pair<>("android/data/com.tencent.news/files/logo", "str_res_alis_image_cache"))));
        stringListHashMap.put("com.kmxs.reader", pairs((new Pair<>("kmxsreader/cache", "str_res_alis_default_cache_alias"))
                , (new Pair<>("android/data/com.kmxs.reader/files/awcn_strategy", "str_res_alis_plugin_cache"))
                , (new Pair<>("android/data/com.kmxs.reader/files/tbslog", "str_res_alis_log_file"))));
        stringListHashMap.put("com.qukandian.video", pairs((new Pair<>("android/data/com.qukandian.video/files/awcn_strategy", "str_res_alis_title_fast_cache"))));
        stringListHashMap.put("com.tencent.karaoke", pairs((new Pair<>("android/data/com.tencent.karaoke/files/hippy", "str_res_alis_icon_image"))
                , (new Pair<>("android/data/com.tencent.karaoke/files/chorus_config", "str_res_alis_audio_cache"))));
        stringListHashMap.put("com.duokan.reader", pairs((new Pair<>("duokan/plugins", "str_res_alis_plugin_cache"))));
        stringListHashMap.put("com.tencent.now", pairs((new Pair<>("tencent/now/image", "str_res_alis_image_cache"))
                , (new Pair<>("tencent/now/video", "str_res_alis_video_cache"))
                , (new Pair<>("tencent/now/splash", "str_res_alis_splash_image"))
                , (new Pair<>("tencent/now/offline/html5", "str_res_alis_web_cache"))
                , (new Pair<>("tencent/now/offline", "str_res_alis_temp_files"))));
        List<Pair<String, String>> extraPaths = stringListHashMap.get(packageName);
        if(extraPaths != null){
            for (Pair<String, String> pair : extraPaths) {
                JunkScanner appConfig2 = new JunkScanner();
                appConfig2.sourceType = 1;
                appConfig2.task = new BaseTaskChecker();
                appConfig2.task.size = true;
                appConfig2.task.path = pair.first;
                appConfig2.kind = 255;
                appConfig2.pkgName = packageName;
                appConfig2.mode = 101;
                appConfig2.label = (String) pair.second;
                result.add(appConfig2);
            }
        }
        // The negated test means this branch covers every package except knownPkgs[0] and
        // knownPkgs[1]; a package matching none of the inner cases keeps only the rules added
        // above.
        if(!knownPkgs[0].equals(packageName) && !knownPkgs[1].equals(packageName)){
            if(knownPkgs[2].equals(packageName)){
                // These four mode-104 rules walk the same folder with one-segment patterns that
                // split it by file name. Depths 140 and 142 take names starting with wx_camera;
                // 139 and 141 use a negative lookahead for the rest. The .mp4 and .jpg endings
                // divide each pair.
                JunkScanner appConfig2 = new JunkScanner();
                appConfig2.sourceType = 1;
                appConfig2.depth = 140;
                appConfig2.task = new BaseTaskChecker();
                appConfig2.task.size = true;
                appConfig2.task.path = "tencent/MicroMsg/weixin";
                appConfig2.task.pattern = "wx_camera.*.mp4";
                appConfig2.kind = 255;
                appConfig2.pkgName = packageName;
                appConfig2.mode = 104;
                JunkScanner appConfig3 = new JunkScanner();
                appConfig3.sourceType = 1;
                appConfig3.depth = 139;
                appConfig3.task = new BaseTaskChecker();
                appConfig3.task.size = true;
                appConfig3.task.path = "tencent/MicroMsg/weixin";
                appConfig3.task.pattern = "(?!wx_camera).*.mp4";
                appConfig3.kind = 255;
                appConfig3.pkgName = packageName;
                appConfig3.mode = 104;
                JunkScanner appConfig4 = new JunkScanner();
                appConfig4.sourceType = 1;
                appConfig4.depth = 141;
                appConfig4.task = new BaseTaskChecker();
                appConfig4.task.size = true;
                appConfig4.task.path = "tencent/MicroMsg/weixin";
                appConfig4.task.pattern = "(?!wx_camera).*.jpg";
                appConfig4.kind = 255;
                appConfig4.pkgName = packageName;
                appConfig4.mode = 104;
                JunkScanner appConfig5 = new JunkScanner();
                appConfig5.sourceType = 1;
                appConfig5.depth = 142;
                appConfig5.task = new BaseTaskChecker();
                appConfig5.task.size = true;
                appConfig5.task.path = "tencent/MicroMsg/weixin";
                appConfig5.task.pattern = "wx_camera.*.jpg";
                appConfig5.kind = 255;
                appConfig5.pkgName = packageName;
                appConfig5.mode = 104;
                // Has both subPath and rootEntry. With a DocumentFile root, createEntry resolves
                // subPath in that tree and matches each of the four pattern levels against URI
                // last segments; without one it walks path on disk, and only the last level
                // matches regular files.
                JunkScanner appConfig6 = new JunkScanner();
                appConfig6.sourceType = 1;
                appConfig6.depth = 144;
                appConfig6.task = new BaseTaskChecker();
                appConfig6.task.size = true;
                appConfig6.task.path = "Android/data/com.tencent.mm/MicroMsg";
                appConfig6.task.subPath = "com.tencent.mm/MicroMsg";
                appConfig6.task.pattern = "[0-9a-za-z]{32}/voice2/\\w{2}/\\w{2}/.*.amr";
                appConfig6.kind = 255;
                appConfig6.pkgName = packageName;
                appConfig6.mode = 104;
                if(externalDir != null){
                    appConfig6.task.rootEntry = externalDir;
                }
                // Plain mode-101 folders with fixed label keys and no pattern, so everything under
                // each folder is collected.
                JunkScanner appConfig7 = new JunkScanner();
                appConfig7.sourceType = 1;
                appConfig7.task = new BaseTaskChecker();
                appConfig7.task.size = true;
                appConfig7.task.path = "tencent/tassistant/apk";
                appConfig7.kind = 255;
                appConfig7.pkgName = packageName;
                appConfig7.mode = 101;
                appConfig7.label = "str_res_alis_app_junk";
                JunkScanner appConfig8 = new JunkScanner();
                appConfig8.sourceType = 1;
                appConfig8.task = new BaseTaskChecker();
                appConfig8.task.size = true;
                appConfig8.task.path = "tencent/micromsg/recovery";
                appConfig8.kind = 255;
                appConfig8.pkgName = packageName;
                appConfig8.mode = 101;
                appConfig8.label = "str_res_alis_version_info";
                // Built every time but added only when the static flag test further down passes.
                JunkScanner appConfig9 = new JunkScanner();
                appConfig9.sourceType = 1;
                appConfig9.depth = 131;
                appConfig9.task = new BaseTaskChecker();
                appConfig9.task.size = true;
                appConfig9.task.path = "Android/data/com.tencent.mm/MicroMsg";
                appConfig9.task.subPath = "com.tencent.mm/MicroMsg";
                if(externalDir != null){
                    appConfig9.task.rootEntry = externalDir;
                }
                appConfig9.task.pattern = "[0-9a-za-z]{32}/image2/\\w{2}/\\w{2}/.*.*";
                appConfig9.kind = 255;
                appConfig9.pkgName = packageName;
                appConfig9.mode = 104;
                // Rules 2 to 8 are added in this order on every call for this package.
                result.add(appConfig2);
                result.add(appConfig3);
                result.add(appConfig4);
                result.add(appConfig5);
                result.add(appConfig6);
                result.add(appConfig7);
                result.add(appConfig8);
                if(extraCacheEnabled && (!hasItems || allowDeep)){
                    result.add(appConfig9);
                }
            }else if(knownPkgs[3].equals(packageName)){
                // Each remaining branch adds one or two fixed mode-101 folder rules for a single
                // package.
                JunkScanner appConfig10 = new JunkScanner();
                appConfig10.sourceType = 1;
                appConfig10.task = new BaseTaskChecker();
                appConfig10.task.size = true;
                appConfig10.task.path = "miui/userbook";
                appConfig10.kind = 255;
                appConfig10.pkgName = packageName;
                appConfig10.mode = 101;
                result.add(appConfig10);
            }else if(knownPkgs[5].equals(packageName)){
                JunkScanner appConfig11 = new JunkScanner();
                appConfig11.sourceType = 1;
                appConfig11.task = new BaseTaskChecker();
                appConfig11.task.size = true;
                appConfig11.task.path = "kugou/cache/default";
                appConfig11.kind = 255;
                appConfig11.pkgName = packageName;
                appConfig11.mode = 101;
                result.add(appConfig11);
            }else if(knownPkgs[7].equals(packageName)){
                JunkScanner appConfig12 = new JunkScanner();
                appConfig12.sourceType = 1;
                appConfig12.task = new BaseTaskChecker();
                appConfig12.task.size = true;
                appConfig12.task.path = "Camera360/TempData/.sandbox";
                appConfig12.kind = 255;
                appConfig12.pkgName = packageName;
                appConfig12.mode = 101;
                result.add(appConfig12);
            }else if(knownPkgs[8].equals(packageName)){
                JunkScanner appConfig13 = new JunkScanner();
                appConfig13.sourceType = 1;
                appConfig13.task = new BaseTaskChecker();
                appConfig13.task.size = true;
                appConfig13.task.path = ".face";
                appConfig13.kind = 255;
                appConfig13.pkgName = packageName;
                appConfig13.mode = 101;
                result.add(appConfig13);
            }else if(knownPkgs[9].equals(packageName)){
                // Like the default cache rule, these two carry subPath and rootEntry, so they
                // follow the DocumentFile branch when a root exists.
                JunkScanner appConfig14 = new JunkScanner();
                appConfig14.sourceType = 1;
                appConfig14.task = new BaseTaskChecker();
                appConfig14.task.size = true;
                appConfig14.task.subPath = packageName + "/awemesplashcache";
                appConfig14.task.path = "Android/data/" + appConfig14.task.subPath;
                if(externalDir != null){
                    appConfig14.task.rootEntry = externalDir;
                }
                appConfig14.kind = 255;
                appConfig14.pkgName = packageName;
                appConfig14.mode = 101;
                appConfig14.label = "str_res_alis_ad_video";
                JunkScanner appConfig15 = new JunkScanner();
                appConfig15.sourceType = 1;
                appConfig15.task = new BaseTaskChecker();
                appConfig15.task.size = true;
                appConfig15.task.subPath = packageName + "/splashcache";
                appConfig15.task.path = "Android/data/" + appConfig15.task.subPath;
                if(externalDir != null){
                    appConfig15.task.rootEntry = externalDir;
                }
                appConfig15.kind = 255;
                appConfig15.pkgName = packageName;
                appConfig15.mode = 101;
                appConfig15.label = "str_res_alis_splash_cache";
                result.add(appConfig14);
                result.add(appConfig15);
            }
        } else if(AppStorageHelper.isSystemPackage(ctx,packageName) && Build.MANUFACTURER.equalsIgnoreCase("samsung")){
            JunkScanner appConfig16 = new JunkScanner();
            appConfig16.sourceType = 1;
            appConfig16.task = new BaseTaskChecker();
            appConfig16.task.size = true;
            appConfig16.task.path = "autonavidata50/mapdata/res";
            appConfig16.kind = 255;
            appConfig16.pkgName = packageName;
            appConfig16.mode = 101;
            result.add(appConfig16);
        } else {
            // This null drops the default cache rule and any table rules already in result, so
            // callers must handle a null list.
            return null;
        }
        return result;
    }

    /**
     * Returns exactly what listFor returns, including null.
     */
    public static List<JunkScanner> loadByKey(Context ctx, String packageName) {
        return listFor(ctx, packageName);
    }

    /**
     * This and getMimeType both return getLabel's result unchanged.
     */
    public String mimeType(Context context) {
        return getLabel(context);
    }

    public String getMimeType(Context context) {
        return getLabel(context);
    }

    /**
     * Passes its arguments to createEntry in the same order.
     */
    public static FileEntry buildEntry(Context ctx, JunkScanner config, ExternalStorageItem root, ScanCallbacks callbacks,
            BlockingQueue<JunkScanner> queue, ScanType scanType, ActivityCheck checker) {
        return createEntry(ctx, config, root, callbacks, queue, scanType, checker);
    }

    /**
     * Copies the varargs into a new ArrayList so the caller can change the list; with no arguments
     * it is empty.
     */
    public static List<Pair<String, String>> pairs(Pair<String, String>... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Turns one config into a FileEntry, or returns null when the rule is unusable or its base
     * location is missing. After checks on task, path and sourceType, header fields are copied and
     * mode picks how children are found: 101 collects a whole folder, 102 and 104 walk pattern
     * levels, 103 sizes the location as one unit. root must be non-null, because its rootPath is
     * read before the switch. checker is called directly in modes 102 and 104. callbacks and queue
     * may be null.
     */
    public static FileEntry createEntry(Context ctx, JunkScanner config
            ,ExternalStorageItem root, ScanCallbacks callbacks, BlockingQueue<JunkScanner> queue
            ,ScanType configNum,ActivityCheck checker){
        FileEntry result = null;
        BaseTaskChecker task = config.task;
        if(task == null){
            return result;
        }
        // task.size (the path is plain text) must be true or no entry is produced. Every config
        // built in this file sets it; a rule-database rule gets it once the folder walk has put
        // the on-disk names in place of its hashed ones.
        if(!task.size){
            return result;
        }
        // An empty path skips the rule even when it would have been resolved through rootEntry and
        // subPath.
        if(TextUtils.isEmpty(task.path)){
            return result;
        }
        if(config.sourceType != 1 && config.sourceType != 2){
            return result;
        }
        FileEntry entry = new FileEntry();
        // rootPath receives the package name, not a file-system path.
        entry.rootPath = config.pkgName;
        entry.type = config.mode;
        entry.rootFlag = config.rootFlag;
        // The rule's sub-kind (e.g. 131 image2, 139-142 video/image, 144 voice) groups the
        // converted children.
        entry.kind = config.depth;
        // For depths up to 2, showHidden keeps whatever value a new FileEntry starts with.
        if(config.depth > 2){
            entry.showHidden = false;
        }
        // Kept for the split sub-configs below, which strip it from child paths so that findPath
        // can join them onto a root again.
        String storagePath = root.rootPath;
        switch(entry.type){
            case 101:
                entry.hasItems = true;
                // subPath is split on '/' and resolved one name at a time inside the DocumentFile
                // tree; an empty subPath or a missing folder gives null.
                // FileSystemUtils.scanner.scanFiles then fills entry.items from the resolved
                // folder.
                if(config.task.rootEntry != null){
                    if(TextUtils.isEmpty(config.task.subPath)){
                        return null;
                    }
                    String[] path = config.task.subPath.split("/");
                    DocumentFile newRoot = CacheScanEngine.createEntry(config.task.rootEntry, path, 0);
                    if(newRoot == null){
                        return result;
                    }
                    String rootUri = newRoot.getUri().toString();
                    entry.path = ExternalPaths.UriResolver.INSTANCE.resolve(ctx, rootUri);
                    entry.items = new HashSet<>();
                    entry.size = 0L;
                    SystemClock.elapsedRealtime();
                    DocumentFileWrapper pathInfo = ScanFile.INSTANCE.get(newRoot.getUri());
                    Set<FileEntry.FileItem> items = entry.items;
                    FileSystemUtils.scanner.scanFiles(entry,pathInfo,items,0,callbacks,config,configNum,checker);
                }else{
                    // Without rootEntry, the joined path is normalized as a directory and collect
                    // fills entry.paths. Unlike modes 102 to 104, this branch checks no existence
                    // before collecting.
                    String basePath = BaseTaskChecker.findPath(config.task,root);
                    if(TextUtils.isEmpty(basePath)){
                        return null;
                    }
                    entry.path = basePath;
                    entry.basePath = PathUtils.PathHelper.normalizeDirPath(basePath);
                    entry.paths = new HashSet<>();
                    String fullPath = entry.basePath;
                    FileSystemUtils.scanner.collect(fullPath,entry.paths,0);
                    ArrayList<String> collected = new ArrayList<>();
                    entry.size = 0L;
                    for (String item : entry.paths) {
                        collected.add(item);
                        File file = new File(item);
                        // File.length returns 0 for paths that have gone or cannot be read, so
                        // they add nothing to the total.
                        long len = file.length();
                        entry.size += len;
                        if(callbacks != null){
                            callbacks.report(configNum,CacheType.SDCARD_CACHE,0,item,len, ScanBundles.get(config.depth));
                        }
                    }
                }
                break;
            case 102:
                entry.hasItems = true;
                // Levels are matched breadth-first. Each round lists the children of every URI in
                // current, keeps those whose lowercased last URI segment fully matches that
                // level's regex, and makes them the next current. One name is matched per level
                // here, unlike the file-system branch, which matches full paths.
                if(config.task.rootEntry != null){
                    if(TextUtils.isEmpty(config.task.subPath)){
                        return null;
                    }
                    String[] path = config.task.subPath.split("/");
                    DocumentFile newRoot = CacheScanEngine.createEntry(config.task.rootEntry, path,0);
                    if(newRoot == null) {
                        return result;
                    }
                    String rootUri = newRoot.getUri().toString();
                    String patternText = config.task.pattern;
                    String[] segments = patternText.split("/");
                    if(segments == null || segments.length == 0) {
                        return result;
                    }
                    entry.path = ExternalPaths.UriResolver.INSTANCE.resolve(ctx,rootUri) + "//" + patternText;
                    entry.items = new HashSet<>();
                    entry.size = 0L;
                    ArrayList<Uri> current = new ArrayList<>();
                    current.add(newRoot.getUri());
                    ArrayList<Uri> matched = new ArrayList<>();
                    // Once checker.isActive() returns true, every loop here exits and the final
                    // loop adds nothing, so the entry keeps only what was gathered before.
                    for (int i = 0; i < segments.length && !checker.isActive(); i++) {
                        Pattern segmentPattern = Pattern.compile(segments[i]);
                        matched.clear();
                        for (Uri item : current) {
                            if(checker.isActive()){
                                break;
                            }
                            ArrayList<DocumentFileWrapper> children = (ArrayList<DocumentFileWrapper>) ScanFile.list(item);
                            if(children.size() <= 0) {
                                continue;
                            }
                            if(checker.isActive()){
                                break;
                            }
                            for (DocumentFileWrapper child : children) {
                                String childUri = child.uri.toString();
                                Matcher matcher = segmentPattern.matcher(ExternalPaths.UriResolver.INSTANCE.lastSegment(childUri).toLowerCase(Locale.US));
                                if(matcher.matches()){
                                    matched.add(child.uri);
                                }
                            }
                        }
                        current.clear();
                        current.addAll(matched);
                    }
                    SystemClock.elapsedRealtime();
                    // Every URI left after the last level is scanned into entry.items; in this
                    // branch a match can be a file or a folder.
                    for (Uri item : current) {
                        if(checker.isActive()){
                            break;
                        }
                        DocumentFileWrapper pathInfo = ScanFile.INSTANCE.get(item);
                        Set<FileEntry.FileItem> items = entry.items;
                        FileSystemUtils.scanner.scanFiles(entry,pathInfo,items,0,callbacks,config,configNum,checker);
                    }
                } else {
                    // A base folder that exists and a non-empty pattern are required. entry.path
                    // records the two joined with "//", the same separator BaseTaskChecker.parse
                    // splits on.
                    String basePath = BaseTaskChecker.findPath(config.task,root);
                    if(TextUtils.isEmpty(basePath)){
                        return null;
                    }
                    String patternText = config.task.pattern;
                    File baseDir = new File(basePath);
                    if(!baseDir.exists()){
                        return null;
                    }
                    if(TextUtils.isEmpty(patternText)){
                        return null;
                    }
                    entry.path = basePath + "//" + patternText;
                    String[] segments = patternText.split("/");
                    if(segments == null || segments.length == 0){
                        return result;
                    }
                    // current starts at the base folder and, after each level, holds the folders
                    // matched at that level.
                    ArrayList<String> current = new ArrayList<>();
                    try{
                        current.add(basePath);
                        ArrayList<String> matched = new ArrayList<>();
                        for(int i = 0; i < segments.length && !checker.isActive(); ++i){
                            basePath = basePath + File.separatorChar + segments[i];
                            String lowerPath = basePath.toLowerCase(Locale.US);
                            Pattern segmentPattern = Pattern.compile(lowerPath);
                            // Here isFile only stops splitting at the last level: PatternFilter is
                            // always given false, so only directories are accepted at every level,
                            // the last included.
                            boolean isFile = i == segments.length - 1;
                            matched.clear();
                            for (String item : current) {
                                if(checker.isActive()){
                                    break;
                                }
                                // Each folder visited is reported with size 0 as progress.
                                if (callbacks != null) {
                                    callbacks.report(configNum, CacheType.SDCARD_CACHE, 0, item, 0L, ScanBundles.get(config.depth));
                                }
                                File dir = new File(item);
                                if(!dir.exists() || !dir.isDirectory()){
                                    continue;
                                }
                                String[] names = dir.list(new PatternFilter(false, lowerPath, segmentPattern));
                                if(names == null || names.length == 0){
                                    continue;
                                }
                                // Large directories are split into queued sub-configs.
                                boolean splitUp;
                                if(isFile){
                                    splitUp = false;
                                }else {
                                    splitUp = names.length > 50;
                                }
                                String rest;
                                // Splitting applies only below the last level and only past 50
                                // matches. With pattern "a/b/c" and 60 folders matching at level
                                // 0, each becomes a queued sub-config with the remainder "b/c",
                                // and none is descended here.
                                if(splitUp){
                                    rest = "";
                                    for(int j = i + 1;j < segments.length;j++){
                                        rest = rest + segments[j];
                                        if(j != segments.length - 1){
                                            rest = rest + "/";
                                        }
                                    }
                                }else {
                                    rest = "";
                                }
                                String prefix = PathUtils.PathHelper.normalizeDirPath(item);
                                for (int j = 0; j < names.length; j++) {
                                    if(checker.isActive()){
                                        break;
                                    }
                                    String childPath = prefix + names[j];
                                    if (callbacks != null) {
                                        callbacks.report(configNum, CacheType.SDCARD_CACHE, 0, names[j], 0L, ScanBundles.get(config.depth));
                                    }
                                    if (splitUp) {
                                        JunkScanner subConfig = new JunkScanner();
                                        subConfig.sourceType = 1;
                                        subConfig.depth = config.depth;
                                        subConfig.task = new BaseTaskChecker();
                                        subConfig.task.size = true;
                                        // replace removes every occurrence of storagePath, leaving
                                        // a relative path. The sub-config has no rootEntry, so it
                                        // always takes the file-system branch; when queue is null,
                                        // the split folders are not scanned at all.
                                        subConfig.task.path = childPath.replace(storagePath, "");
                                        subConfig.task.pattern = rest;
                                        subConfig.kind = 255;
                                        subConfig.pkgName = config.pkgName;
                                        subConfig.mode = 102;
                                        subConfig.descId = config.descId;
                                        subConfig.showHidden = config.showHidden;
                                        if (queue != null) {
                                            queue.add(subConfig);
                                        }
                                    } else {
                                        matched.add(childPath);
                                    }
                                }
                            }
                            // If nothing matched at this level, including when every match was
                            // queued, the walk ends with current empty and nothing is sized below.
                            current.clear();
                            if(!matched.isEmpty()){
                                current.addAll(matched);
                            }else {
                                break;
                            }
                        }
                    } catch (Exception e){
                        current.clear();
                    }
                    entry.paths = new HashSet<>();
                    entry.size = 0L;
                    for (String item : current) {
                        if (checker.isActive()) {
                            break;
                        }
                        Set<String> paths = entry.paths;
                        // collect fills entry.paths from every matched folder; being a set, it
                        // drops duplicates before the sizes are summed.
                        FileSystemUtils.scanner.collect(item, paths, 0);
                    }
                    for (String item : entry.paths) {
                        if(checker.isActive()){
                            break;
                        }
                        File file = new File(item);
                        long len = file.length();
                        entry.size += len;
                        if(callbacks != null){
                            callbacks.report(configNum, CacheType.SDCARD_CACHE, 0, item, len,  ScanBundles.get(config.depth));
                        }
                    }
                }
                break;
            case 103:
                // Treats the location as one unit. Its total size is computed, and either a single
                // FileItem (DocumentFile branch) or the single absolute path (file branch) is
                // recorded.
                if(config.task.rootEntry != null){
                    if(TextUtils.isEmpty(config.task.subPath)){
                        return null;
                    }
                    String[] path = config.task.subPath.split("/");
                    DocumentFile newRoot = CacheScanEngine.createEntry(config.task.rootEntry,path,0);
                    if(newRoot == null){
                        return result;
                    }
                    String rootUri = newRoot.getUri().toString();
                    entry.basePath = ExternalPaths.UriResolver.INSTANCE.resolve(ctx,rootUri);
                    FileSystemUtils.FileHelper scanner = FileSystemUtils.scanner;
                    Intrinsics.checkNotNullExpressionValue(entry,"item");
                    // scan's return value becomes the entry size. The FileItem then reads
                    // entry.modifiedTime, so it carries whatever value the entry holds after that
                    // call.
                    entry.size = scanner.scan(ScanFile.INSTANCE.get(newRoot.getUri()),0,entry);
                    entry.items = new HashSet<>();
                    SystemClock.elapsedRealtime();
                    String[] parts = ExternalPaths.UriResolver.INSTANCE.segments(ctx, rootUri);
                    FileEntry.FileItem fileItem = new FileEntry.FileItem(rootUri,parts[0],entry.size,entry.modifiedTime,parts[2],parts[1]);
                    entry.items.add(fileItem);
                    entry.hasItems = true;
                    entry.path = entry.basePath;
                    if(callbacks != null){
                        callbacks.report(configNum,CacheType.SDCARD_CACHE,0,entry.path,entry.size,ScanBundles.get(config.depth));
                    }
                } else {
                    String basePath = BaseTaskChecker.findPath(config.task,root);
                    if(TextUtils.isEmpty(basePath)){
                        return null;
                    }
                    File baseFile = new File(basePath) ;
                    entry.basePath = basePath;
                    HashSet<String> paths = new HashSet<>();
                    entry.paths = paths;
                    paths.add(baseFile.getAbsolutePath());
                    // A missing base still returns null, but only after sizeOf has been called on
                    // it.
                    entry.size = FileSystemUtils.scanner.sizeOf(basePath);
                    entry.hasItems = true;
                    entry.path = entry.basePath;
                    if(!baseFile.exists()){
                        return null;
                    }
                    if(callbacks != null){
                        callbacks.report(configNum, CacheType.SDCARD_CACHE, 0, entry.path, entry.size, ScanBundles.get(config.depth));
                    }
                }
                break;
            case 104:
                entry.hasItems = true;
                // The same breadth-first last-segment matching as mode 102, but a non-empty
                // pattern is required. Each final match is sized on its own with scan and becomes
                // one FileItem, reported under parts[0].
                if(config.task.rootEntry != null){
                    String patternText = config.task.pattern;
                    if(TextUtils.isEmpty(config.task.subPath)) {
                        return null;
                    }
                    String[] path = config.task.subPath.split("/");
                    DocumentFile newRoot = CacheScanEngine.createEntry(config.task.rootEntry,path,0);
                    if(newRoot == null) {
                        return result;
                    }

                    String rootUri = newRoot.getUri().toString();
                    if(TextUtils.isEmpty(patternText)) {
                        return result;
                    }

                    String[] segments = patternText.split("/");
                    if(segments == null || segments.length == 0) {
                        return result;
                    }

                    entry.path = ExternalPaths.UriResolver.INSTANCE.resolve(ctx,rootUri) + "//" + patternText;
                    entry.items = new HashSet<>();
                    entry.size = 0L;
                    ArrayList<Uri> current = new ArrayList<>();
                    current.add(newRoot.getUri());
                    ArrayList<Uri> matched = new ArrayList<>();
                    for (int i = 0; i < segments.length; ++i) {
                        if (checker.isActive()) {
                            break;
                        }
                        Pattern segmentPattern = Pattern.compile(segments[i]);
                        matched.clear();
                        for (Uri item : current) {
                            if(checker.isActive()) {
                                break;
                            }
                            // Children come from ScanFile.list; a URI with none adds nothing to
                            // the next level.
                            ArrayList<DocumentFileWrapper> children = (ArrayList<DocumentFileWrapper>) ScanFile.list(item);
                            if(children.size() > 0){
                                for (DocumentFileWrapper child : children) {
                                    if(checker.isActive()) {
                                        break;
                                    }
                                    Uri childUri = child.uri;
                                    String childText = childUri.toString();
                                    String lowered = ExternalPaths.UriResolver.INSTANCE.lastSegment(childText).toLowerCase(Locale.US);
                                    Matcher matcher = segmentPattern.matcher(lowered);
                                    if(matcher.matches()){
                                        matched.add(childUri);
                                    }
                                }
                            }
                        }
                        current.clear();
                        current.addAll(matched);
                    }
                    SystemClock.elapsedRealtime();
                    for (Uri item : current) {
                        if(checker.isActive()) {
                            break;
                        }
                        String itemUri = item.toString();
                        FileSystemUtils.FileHelper scanner = FileSystemUtils.scanner;
                        Intrinsics.checkNotNullExpressionValue(entry,"item");
                        // entry.size adds up these per-item lengths, and the entry's modifiedTime
                        // after each scan is copied into that item.
                        long len = scanner.scan(ScanFile.INSTANCE.get(item),0,entry);
                        long modTime = entry.modifiedTime;
                        ExternalPaths.UriResolver.INSTANCE.resolve(ctx,itemUri);
                        String[] parts = ExternalPaths.UriResolver.INSTANCE.segments(ctx, itemUri);
                        FileEntry.FileItem fileItem = new FileEntry.FileItem(itemUri,parts[0],len,modTime,parts[2],parts[1]);
                        entry.items.add(fileItem);
                        if(callbacks != null){
                            callbacks.report(configNum,CacheType.SDCARD_CACHE, 0, parts[0], len, ScanBundles.get(config.depth));
                        }
                        entry.size += len;
                    }
                }else {
                    // The same level-by-level walk as the mode-102 file branch, with two
                    // differences. The inline filter below accepts regular files at the last
                    // level. Each final match is kept as one path and sized with sizeOf instead of
                    // being expanded by collect.
                    String basePath = BaseTaskChecker.findPath(config.task,root);
                    if(TextUtils.isEmpty(basePath)){
                        return null;
                    }
                    String patternText = config.task.pattern;
                    File baseDir = new File(basePath);
                    if(!baseDir.exists()){
                        return null;
                    }
                    if(TextUtils.isEmpty(patternText)){
                        return null;
                    }
                    entry.path = basePath + "//" + patternText;
                    String[] segments = patternText.split("/");
                    if(segments == null || segments.length == 0){
                        return result;
                    }
                    ArrayList<String> current = new ArrayList<>();
                    try {
                        current.add(basePath);
                        ArrayList<String> matched = new ArrayList<>();
                        for (int i = 0; i < segments.length; i++) {
                            if(checker.isActive()){
                                break;
                            }
                            basePath = basePath + File.separatorChar + segments[i];
                            // Base "/s/Dir" with segment "wx_camera.*.mp4" compiles
                            // "/s/dir/wx_camera.*.mp4". That matches the child
                            // "/s/Dir/wx_camera_1.mp4" once its path is lowercased, so patterns
                            // must be written in lowercase.
                            final Pattern segmentPattern = Pattern.compile(basePath.toLowerCase(Locale.US));
                            final boolean isFile = i == segments.length - 1;
                            matched.clear();
                            for (String item : current) {
                                if(checker.isActive()){
                                    break;
                                }
                                if (callbacks != null) {
                                    callbacks.report(configNum,CacheType.SDCARD_CACHE,0,item,0L,ScanBundles.get(config.depth));
                                }
                                File dir = new File(item);
                                if(dir.exists() && dir.isDirectory()){
                                    // The last segment matches files, earlier ones directories.
                                    String[] names = dir.list(new FilenameFilter() {
                                        @Override
                                        public boolean accept(File parent, String name) {
                                            File child = new File(parent, name);
                                            if ((!isFile && !child.isDirectory())
                                                    || (isFile && !child.isFile())) {
                                                return false;
                                            }
                                            String path = child.getAbsolutePath().toLowerCase(Locale.US);
                                            Matcher matcher = segmentPattern.matcher(path);
                                            return matcher != null ? matcher.matches(): false;
                                        }
                                    });
                                    if(names == null || names.length == 0) {
                                        continue;
                                    }
                                    // Large directories are split into queued sub-configs.
                                    boolean splitUp;
                                    // Sub-configs keep mode 104, so the queued remainder is still
                                    // matched with files at its last level.
                                    if(!isFile && names.length > 50){
                                        splitUp = true;
                                    }else {
                                        splitUp = false;
                                    }
                                    String rest;
                                    if(splitUp){
                                        rest = "";
                                        for (int j = i + 1; j < segments.length; j++) {
                                            rest = rest + segments[j];
                                            if(j != segments.length - 1){
                                                rest = rest + "/";
                                            }
                                        }
                                    }else {
                                        rest = "";
                                    }
                                    String prefix = PathUtils.PathHelper.normalizeDirPath(item);
                                    for(int j = 0; j < names.length; ++j) {
                                        if(checker.isActive()){
                                            break;
                                        }
                                        String childPath = prefix + names[j];
                                        if(callbacks != null){
                                            callbacks.report(configNum,CacheType.SDCARD_CACHE,0,names[j],0L,ScanBundles.get(config.depth));
                                        }
                                        if(splitUp){
                                            JunkScanner subConfig = new JunkScanner();
                                            subConfig.sourceType = 1;
                                            subConfig.depth = config.depth;
                                            BaseTaskChecker subTask = new BaseTaskChecker();
                                            subConfig.task = subTask;
                                            subTask.size = true;
                                            subTask.path = childPath.replace(storagePath,"");
                                            subConfig.task.pattern = rest;
                                            subConfig.kind = 255;
                                            subConfig.pkgName = config.pkgName;
                                            subConfig.mode = 104;
                                            subConfig.descId = config.descId;
                                            subConfig.showHidden = config.showHidden;
                                            if(queue != null){
                                                queue.add(subConfig);
                                            }
                                        }else {
                                            matched.add(childPath);
                                        }
                                    }
                                }
                            }
                            current.clear();
                            // An empty level ends the walk; nothing deeper can match.
                            if(matched.isEmpty()){
                                break;
                            }
                            current.addAll(matched);
                        }
                    }catch (Exception e){
                        // Any exception, such as an invalid regex, leaves the entry with no paths
                        // and size 0.
                        current.clear();
                    }
                    entry.paths = new HashSet<>();
                    entry.size = 0L;
                    for (String item : current) {
                        if (checker.isActive()) {
                            break;
                        }
                        // Each final match goes into entry.paths as it is, so the set holds the
                        // matched files themselves, not their contents.
                        entry.paths.add(item);
                        long len = FileSystemUtils.scanner.sizeOf(item);
                        if (callbacks != null) {
                            callbacks.report(configNum, CacheType.SDCARD_CACHE, 0, item, len, ScanBundles.get(config.depth));
                        }
                        entry.size += len;
                    }
                }
                break;
            // Any other mode falls through, and the entry is returned with only the header fields
            // set.
            default:
        }
        return entry;
    }

    /**
     * Compares only rawId, sourceType and this config's own subPath, not task.subPath. Rules built
     * by listFor never set rawId or subPath, so any two of them with the same sourceType compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        } else {
            JunkScanner appConfig2 = (JunkScanner) obj;
            if(!TextUtils.equals(appConfig2.rawId, this.rawId)) {
                return false;
            } else if(appConfig2.sourceType != this.sourceType) {
                return false;
            } else {
                return TextUtils.equals(appConfig2.subPath, this.subPath);
            }
        }
    }

    @Override
    public String toString() {
        // Gives Object's default class-and-hash text; no field appears in it.
        return super.toString();
    }
}
