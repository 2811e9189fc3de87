/*
 * Builds the Bundle payloads for analytics events. Each builder creates a fresh Bundle and sets an
 * action value such as "start", "click" or "image_load"; buildActionBundle and buildUpgradeBundle
 * take the action from the caller. The builders then copy their arguments under the shared key
 * constants. Numeric ids, codes and version codes are mostly converted with String.valueOf so they
 * read back as strings, e.g. id 42 becomes "42", while keys ending in "_l" hold numbers.
 */
package app.image.cache2;

import android.os.Bundle;

public class EventBundles {

    /**
     * Every key ending in "_s" is written with putString by the builders below.
     */
    public static final String KEY_ID="id_s";
    public static final String KEY_ACTION="action_s";
    public static final String KEY_TYPE="type_s";
    public static final String KEY_FROM_SOURCE="from_source_s";
    public static final String KEY_REF_URL="ref_url_s";
    public static final String KEY_RESULT_CODE="result_code_s";
    public static final String KEY_REASON="reason_s";
    public static final String KEY_TEXT="text_s";
    public static final String KEY_VERSION_CODE="version_code_s";
    public static final String KEY_PACKAGE_NAME="package_name_s";
    public static final String KEY_TO_DESTINATION ="to_destination_s";
    public static final String KEY_TRIGGER ="trigger_s";

    public static final String KEY_DOWNLOAD_LOCATION="download_location_s";

    public static final String KEY_INSTALL_TYPE ="install_type_s";

    /**
     * These two "_l" keys are written with putLong, so readers must use getLong.
     */
    public static final String KEY_LAST_VERSION_CODE="last_version_code_l";
    public static final String KEY_CUR_VERSION_CODE="cur_version_code_l";


    public static final String KEY_INSTALL_SOURCE="install_source_s";
    public static final String KEY_DEFAULT_APK_CHANNEL="default_apk_channel_s";

    /**
     * Only id and action are set, and id stays the string as given.
     */
    public static Bundle buildActionBundle(String id,String action) {
        Bundle args = new Bundle();
        args.putString(KEY_ID,id);
        args.putString(KEY_ACTION,action);
        return args;
    }

    /**
     * id and versionCode are stored as decimal strings; null string arguments are stored as null
     * entries, not omitted.
     */
    public static Bundle buildDownloadStartBundle(long id,String type,String fromSource, String downloadLocation,
                                                                    int versionCode,String packageName,String refUrl) {
        Bundle args = new Bundle();
        args.putString(KEY_ACTION,"start");
        args.putString(KEY_TYPE,type);
        args.putString(KEY_FROM_SOURCE,fromSource);
        args.putString(KEY_ID,String.valueOf(id));
        args.putString(KEY_REF_URL,refUrl);
        args.putString(KEY_DOWNLOAD_LOCATION,downloadLocation);
        args.putString(KEY_VERSION_CODE, String.valueOf(versionCode));
        args.putString(KEY_PACKAGE_NAME,packageName);
        return args;
    }

    /**
     * Uses action "end" like buildEndBundle, but it carries id, source, referrer URL and reason,
     * and stores resultCode as a string.
     */
    public static Bundle buildDownloadEndBundle(long id,String type,String fromSource,String refUrl,
                                            int resultCode,String reason) {
        Bundle args = new Bundle();
        args.putString(KEY_ACTION,"end");
        args.putString(KEY_TYPE,type);
        args.putString(KEY_FROM_SOURCE,fromSource);
        args.putString(KEY_ID,String.valueOf(id));
        args.putString(KEY_REF_URL,refUrl);
        args.putString(KEY_RESULT_CODE, String.valueOf(resultCode));
        args.putString(KEY_REASON,reason);
        return args;
    }

    public static Bundle buildShowBundle(long id,String fromSource,String type) {
        Bundle args = new Bundle();
        args.putString(KEY_ID,String.valueOf(id));
        args.putString(KEY_ACTION,"show");
        args.putString(KEY_FROM_SOURCE,fromSource);
        args.putString(KEY_TYPE,type);
        return args;
    }

    /**
     * resultCode, versionCode and installType become strings like the id, e.g. installType 2 is
     * stored as "2".
     */
    public static Bundle buildClickBundle(long id,String fromSource,String toDestination,String type, String trigger,
                                        int resultCode, String text, int versionCode, String packageName, int installType) {
        Bundle args = new Bundle();
        args.putString(KEY_ID,String.valueOf(id));
        args.putString(KEY_ACTION,"click");
        args.putString(KEY_FROM_SOURCE,fromSource);
        args.putString(KEY_TYPE,type);
        args.putString(KEY_TO_DESTINATION,toDestination);
        args.putString(KEY_TRIGGER,trigger);
        args.putString(KEY_RESULT_CODE,String.valueOf(resultCode));
        args.putString(KEY_TEXT,text);
        args.putString(KEY_VERSION_CODE,String.valueOf(versionCode));
        args.putString(KEY_PACKAGE_NAME,packageName);
        args.putString(KEY_INSTALL_TYPE,String.valueOf(installType));

        return args;
    }


    /**
     * The image_preload and image_load bundles differ only in their action value; both store
     * resultCode as a string.
     */
    public static Bundle buildImagePreloadBundle(long id,String text,int resultCode) {
        Bundle args = new Bundle();
        args.putString(KEY_ID,String.valueOf(id));
        args.putString(KEY_ACTION,"image_preload");
        args.putString(KEY_RESULT_CODE,String.valueOf(resultCode));
        args.putString(KEY_TEXT,text);
        return args;
    }

    public static Bundle buildImageLoadBundle(long id,String text,int resultCode) {
        Bundle args = new Bundle();
        args.putString(KEY_ID,String.valueOf(id));
        args.putString(KEY_ACTION,"image_load");
        args.putString(KEY_RESULT_CODE,String.valueOf(resultCode));
        args.putString(KEY_TEXT,text);
        return args;
    }

    /**
     * apk_count_l, file_count_l and can_updated_l are written with putInt, so they read back with
     * getInt, while take_l is a long; hasCheckUpdate becomes 1 for true and 0 for false.
     */
    public static Bundle buildEndBundle(String type,int resultCode,long time,int apkCount,boolean hasCheckUpdate,int fileCount) {
        Bundle args = new Bundle();
        args.putString(KEY_ACTION,"end");
        args.putString(KEY_TYPE,type);
        args.putString(KEY_RESULT_CODE,String.valueOf(resultCode));
        args.putLong("take_l",time);
        args.putInt("apk_count_l",apkCount);
        args.putInt("file_count_l",fileCount);
        args.putInt("can_updated_l",  hasCheckUpdate ? 1:0);

        return args;
    }


    public static Bundle buildUpgradeBundle(String action,String defaultApkChannel,String installSource,
                                        long lastCode,int curCode,String packageName){
        Bundle args = new Bundle();
        args.putString(KEY_ACTION,action);
        args.putString(KEY_DEFAULT_APK_CHANNEL,defaultApkChannel);
        args.putString(KEY_INSTALL_SOURCE,installSource);
        args.putLong(KEY_LAST_VERSION_CODE,lastCode);
        // The int curCode is widened to long, so both version codes share one type.
        args.putLong(KEY_CUR_VERSION_CODE,curCode);
        args.putString(KEY_PACKAGE_NAME,packageName);
        return args;
    }

}
