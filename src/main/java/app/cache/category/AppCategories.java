/*
 * Maps app package names to category keys, and category keys to advice resource names, so that a
 * package can be turned into the name of an advice string. init fills both maps from built-in data
 * and must run before getAdvice returns anything. Both methods lock the same monitor,
 * pkgToCategory, so a lookup never sees the package map while init is clearing or refilling it.
 */
package app.cache.category;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppCategories {
    /**
     * Filled by init with trimmed package names as keys. getAdvice does not trim its argument, so
     * callers must pass the exact trimmed name.
     */
    public static HashMap<String, String> pkgToCategory = new HashMap<>();
    /**
     * Stays null until the first init call, so until then getAdvice returns null for every
     * package. After that it is built once and never rebuilt.
     */
    public static HashMap<String, String> categoryToAdvice = null;

    /**
     * Two-step lookup: package to category key, then key to advice name. Returns null for an
     * unknown package, before init has run, or for a key with no advice entry. For example, a
     * package listed under p1 gets a category but no advice.
     */
    public static String getAdvice(String pkg) {
        synchronized (pkgToCategory) {
            String type = pkgToCategory.get(pkg);
            if (!TextUtils.isEmpty(type) && categoryToAdvice != null) {
                return categoryToAdvice.get(type);
            }
        }
        return null;
    }

    public static void init(Context context) {
        synchronized (pkgToCategory) {
            if (categoryToAdvice == null) {
                categoryToAdvice = new HashMap<>();
                categoryToAdvice.put("a1", "str_res_alis_advice_no_audio");
                categoryToAdvice.put("b1", "str_res_alis_advice_no_book");
                categoryToAdvice.put("c1", "str_res_alis_rubbish_clean_advice_no_chatlog");
                categoryToAdvice.put("d1", "str_res_alis_advice_no_document");
                categoryToAdvice.put("v1", "str_res_alis_advice_no_video");
            }
            // The package map is rebuilt from scratch on each call, so repeated init calls do not
            // leave stale entries behind.
            pkgToCategory.clear();
            // Package names grouped by category key
            String json = "{\"p1\":[\"com.instagram.android\",\"com.picsart.studio\",\"com.sonyericsson.album\",\"cn.jingling.motu.photowonder\",\"com.mt.mtxx.mtxx\",\"com.cyworld.camera\",\"vStudio.Android.Camera360\",\"com.aviary.android.feather\",\"jp.naver.linecamera.android\",\"com.wantu.activity\",\"com.roidapp.photogrid\",\"com.iudesk.android.photo.editor\",\"com.yahoo.mobile.client.android.flickr\",\"com.kth.PuddingCamera\",\"com.niksoftware.snapseed\",\"com.instamag.activity\",\"ymst.android.fxcamera\",\"com.mobli\",\"cn.ibuka.hw.ui\",\"cn.ibuka.manga.ui\",\"com.meitu.meiyancamera\",\"com.miui.gallery\",\"com.mt.mttt\"],\"a1\":[\"com.sds.android.ttpod\",\"com.soundcloud.android\",\"com.iloen.melon\",\"com.clearchannel.iheartradio.controller\",\"mp3.zing.vn\",\"cn.kuwo.player\",\"com.pandora.android\",\"com.kugou.android\",\"com.slacker.radio\",\"ht.nct\",\"com.duomi.android\",\"com.changba\",\"com.shoujiduoduo.ringtone\",\"com.miui.player\",\"com.android.mediacenter\",\"com.ting.mp3.android\",\"com.tencent.qqmusic\",\"com.ximalaya.ting.android\",\"fm.xiami.main\",\"com.youba.ringtones\"],\"v1\":[\"com.funshion.video.mobile\",\"tv.pps.mobile\",\"com.qvod.player\",\"org.videolan.vlc.betav7neon\",\"com.google.android.youtube\",\"com.clov4r.android.nil\",\"com.qianxun.yingshi2\",\"me.abitno.vplayer.t\",\"com.cgv.android.movieapp\",\"tv.pps.tpad\",\"com.megogo.application\",\"com.tencent.qqlive\",\"com.baidu.video\",\"com.storm.smart\",\"com.youku.phone\",\"com.sohu.sohuvideo\",\"com.pplive.androidphone\",\"com.qiyi.video\",\"com.funshion.video.mobile\"],\"d1\":[\"cn.wps.moffice_eng\",\"cn.wps.moffice_i18n\",\"cn.wps.moffice\"],\"c1\":[\"com.whatsapp\",\"com.twitter.android\",\"com.tencent.mm\",\"jp.naver.line.android\",\"com.facebook.katana\",\"com.viber.voip\",\"flipboard.app\",\"com.sgiggle.production\",\"com.kakao.talk\",\"com.tencent.mobileqq\",\"com.kakao.story\",\"com.joelapenna.foursquared\",\"ru.ok.android\",\"com.google.android.apps.plus\",\"com.snapchat.android\",\"com.sina.weibo\",\"com.immomo.momo\",\"com.xiaomi.channel\",\"im.yixin\",\"com.duowan.mobile\",\"com.snda.youni\",\"cn.com.fetion\",\"com.tencent.WBlog\",\"com.tencent.minihd.qq\"],\"b1\":[\"com.nhn.android.search\",\"org.geometerplus.zlibrary.ui.android\",\"com.chaozh.iReaderFree\",\"com.duokan.reader\",\"com.mybook66\",\"com.anyview\",\"com.netease.pris\",\"com.ireadercity\",\"com.kingreader.framework.google\",\"com.baidu.yuedu\",\"com.shuqi.controller\",\"com.chaozh.iReaderFree15\",\"com.nd.android.pandareader\",\"cn.htjyb.reader\",\"com.iBookStar.activity\"]}";
            if (!TextUtils.isEmpty(json)) {
                // Any parse failure is swallowed. Entries put before the failure stay in the map,
                // so it can end up partly filled rather than empty.
                try {
                    JSONObject super_info = new JSONObject(json);
                    Iterator<String> keys = super_info.keys();
                    // A package listed under two keys ends up with whichever key is iterated last.
                    // A name repeated under the same key just overwrites the entry with the same
                    // value.
                    while (keys.hasNext()) {
                        String type = keys.next();
                        JSONArray array = super_info.getJSONArray(type);
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                String pkg = array.getString(i);
                                pkgToCategory.put(pkg.trim(), type);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}
