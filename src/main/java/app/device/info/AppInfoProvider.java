/*
 * Sends signed requests to a payment backend for VIP goods groups, order pages, order creation,
 * order status, trial-cycle payment data and payment start, and parses the JSON replies into the
 * api model classes. Each request method gathers identifiers such as the app id from
 * LocalizedStrings and the cached token from JVerifyHelper, signs a string map with signMap, and
 * passes a URL from getBaseUrl, a payload builder and a mapper singleton to CacheStore.send. The
 * static access* bridges let other classes reach the parse methods on a given instance. Three
 * reply parsers rebuild a sorted map from reply fields and return a result only when
 * ParamSigner.verify accepts the returned signature under the secret key; otherwise they return
 * null. The static vipGoodsGroups list is a process-wide cache that fetchVipGoodsGroups reads but
 * only setVipGoodsGroups fills.
 */
package app.device.info;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

import trade.battery.matrices.paidguide.api.GoodsExtra;
import trade.battery.matrices.paidguide.api.TryCyclePayDate;
import trade.battery.matrices.paidguide.api.VipGoods;
import trade.battery.matrices.paidguide.api.VipGoodsGroup;
import trade.battery.matrices.paidguide.api.VipOrder;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import app.core.AppEnv;
import app.http.signing.NetworkHelper;
import app.prefs2.LegacyPrefsUtils;
import app.bridge.services.InfoProvider;
import app.device.info.vip.builders.*;
import app.config.AppConfig;

import app.resources2.LocalizedStrings;
import app.config.state.OrderStateStore;
import app.login.verify.ui.JVerifyHelper;
import app.http.signing.CacheStore;
import app.http.signing.ParamSigner;
import app.http.signing.ListHolder;
import app.crash.util.StringDecoder;

/**
 * Declares no instance fields, so every instance behaves the same; callers use the shared
 * INSTANCE, and parseOrderHolder itself delegates through INSTANCE.
 */
public final class AppInfoProvider {
    private static final String TAG = StringDecoder.decode("");

    /**
     * Relative path appended to getBaseUrl() in requestTryCyclePayDate; getBaseUrl already ends
     * with "/".
     */
    private static final String TRY_CYCLE_PAY_DATE_URL_PATH = StringDecoder.decode("");

    // 全局缓存的VIP商品组列表
    public static List<VipGoodsGroup> vipGoodsGroups = new ArrayList<>();


    /**
     * Replaces the reference without copying, so later changes to the caller's list are visible
     * here; fetchVipGoodsGroups calls isEmpty on it, so the value must not be null.
     */
    public static void setVipGoodsGroups(List<VipGoodsGroup> vipGoodsGroups) {
        AppInfoProvider.vipGoodsGroups = vipGoodsGroups;
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes also changes what
     * fetchVipGoodsGroups returns from cache.
     */
    public static final List<VipGoodsGroup> getVipGoodsGroups() {
        return vipGoodsGroups;
    }

    // 供请求回调类调用的访问方法
    public static final ListHolder<VipOrder> accessParseOrderHolder(AppInfoProvider provider, Object object2KotlinInstance) {
        // Each access* bridge only forwards to the matching instance method on the given provider
        // and keeps that method's null or empty results; a null provider throws
        // NullPointerException.
        return provider.parseOrderHolder(object2KotlinInstance);
    }

    public static final Position accessParseOrderStatus(AppInfoProvider provider, Object object2KotlinInstance) {
        return provider.parseOrderStatus(object2KotlinInstance);
    }

    public static final String accessParseStringValue(AppInfoProvider provider, Object object2KotlinInstance) {
        return provider.parseStringValue(object2KotlinInstance);
    }

    public static final String accessGetEquityType(AppInfoProvider provider) {
        return provider.getEquityType();
    }

    public static final CacheEntry accessParseCacheEntry(AppInfoProvider provider, Object object2KotlinInstance) {
        return provider.parseCacheEntry(object2KotlinInstance);
    }

    public static final TryCyclePayDate accessParseTryCyclePayDate(AppInfoProvider provider, Object object2KotlinInstance) {
        return provider.parseTryCyclePayDate(object2KotlinInstance);
    }

    public static final List<VipGoodsGroup> accessParseVipGoodsGroupList(AppInfoProvider provider, Object object2KotlinInstance) {
        return provider.parseVipGoodsGroupList(object2KotlinInstance);
    }

    /**
     * Created eagerly when the class loads, before any request method runs.
     */
    public static final AppInfoProvider INSTANCE = new AppInfoProvider();
    /**
     * Compared with payCurrency in requestPayment, where a match together with a session flag and
     * an empty ccSign selects a separate URL path.
     */
    public static final String ONLINE_PAY_CURRENCY = StringDecoder.decode("");

    /**
     * 请求试用周期支付信息
     */
    public final TryCyclePayDate requestTryCyclePayDate() {
        // Any Throwable, including the checked JSONException that JSONObject.put can throw,
        // reaches the catch below and is rethrown unchanged without wrapping.
        try {
            if (AppConfig.isDebug()) {
                Log.e(TAG, StringDecoder.decode(""));
            }

            // 检查网络可用性
            if (!NetworkHelper.isNetworkAvailable(AppEnv.getContext2())) {
                if (AppConfig.isDebug()) {
                    Log.e(TAG, StringDecoder.decode(""));
                }
                // Returns null when offline, so no parameters are built and no request is sent;
                // callers must handle null.
                return null;
            }

            // 1. 先准备本次请求参数
            final Context context = AppEnv.getContext2();
            // The app's own package name is sent as one of the request values.
            final String currentVipProduct = context.getPackageName();
            // A null user id or session id is sent as "", so every value in the map is non-null;
            // the last entry always carries an empty value.
            final Map<String, String> params = MapsKt.mutableMapOf(
                TuplesKt.to(StringDecoder.decode(""), LegacyPrefsUtils.getUserId(context) != null ? LegacyPrefsUtils.getUserId(context) : ""),
                TuplesKt.to(StringDecoder.decode(""), InfoProvider.INSTANCE.getInfo().getChannel(context)),
                TuplesKt.to(StringDecoder.decode(""), LegacyPrefsUtils.getSessionId(context) != null ? LegacyPrefsUtils.getSessionId(context) : ""),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(InfoProvider.INSTANCE.getInfo().getVersionCode(context))),
                TuplesKt.to(StringDecoder.decode(""), InfoProvider.INSTANCE.getInfo().getAndroidId(context)),
                TuplesKt.to(StringDecoder.decode(""), Build.MODEL),
                TuplesKt.to(StringDecoder.decode(""), InfoProvider.INSTANCE.getInfo().getCarrier(context)),
                TuplesKt.to(StringDecoder.decode(""), currentVipProduct),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(TimeZone.getDefault().getRawOffset())),
                TuplesKt.to(StringDecoder.decode(""), "")
            );
            MapsKt.toSortedMap(params);
            // signMap returns null if signing throws, and that null is passed on to the payload
            // builder below.
            final String realSign = signMap(params);

            // Copies every parameter into the JSON body in the map's iteration order; mutableMapOf
            // gives a LinkedHashMap, so that is the insertion order above.
            JSONObject json = new JSONObject();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }

            String tryCyclePayDateUrl = TRY_CYCLE_PAY_DATE_URL_PATH;

            if (AppConfig.isDebug()){
                Log.e(TAG, StringDecoder.decode("") + tryCyclePayDateUrl + " ");
            }

            // 获取额外所需的参数
            String deviceToken = InfoProvider.INSTANCE.getInfo().getDeviceId(context);
            String entryConfigToken = JVerifyHelper.INSTANCE.getCachedToken();
            // A missing cached token is sent as "" rather than null.
            if (entryConfigToken == null) { entryConfigToken = ""; }

            String fullUrl = getBaseUrl() + tryCyclePayDateUrl;
            // 使用 SecureRequest 工具类
            return CacheStore.send(
                fullUrl,
                new TimestampedPayloadBuilder(
                    realSign,
                    deviceToken,
                    entryConfigToken,
                    json
                ),
                TryCyclePayDateMapper.INSTANCE
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * 获取VIP商品组信息，包含VIP商品信息
     */
    public final List<VipGoodsGroup> fetchVipGoodsGroups() {
        // 存在缓存直接使用缓存
        if (!vipGoodsGroups.isEmpty()){
            if (AppConfig.isDebug()){
                Log.e(TAG, StringDecoder.decode(""));
            }
            // Cache hit: the shared list is returned as is; a non-empty list is never refreshed
            // here.
            return vipGoodsGroups;
        }
        if (AppConfig.isDebug()){
            Log.e(TAG, StringDecoder.decode(""));
        }

        // Unlike the other requests, no signature is computed here; DeviceInfoBuilder.INSTANCE
        // supplies the body, and the fetched groups are not stored into vipGoodsGroups by this
        // method.
        return CacheStore.send(
            getBaseUrl() + StringDecoder.decode(""),
            DeviceInfoBuilder.INSTANCE,
            VipGoodsGroupListMapper.INSTANCE
        );
    }

    /**
     * 获取当前的权益组名称描述
     */
    public final String getEquityType(){
        // parseVipGoodsGroupList compares each group's field against this value to decide which
        // groups to keep.
        return LocalizedStrings.INSTANCE.getEquityType();
    }

    /**
     * 获取订单列表
     *
     * @param page 页码
     * @param pageSize 每页条数
     * @return 返回订单列表
     */
    public final ListHolder<VipOrder> requestVipOrders(int page, int pageSize) {
        // Read once so the signed time and the time in BatchPayloadBuilder are the same value; two
        // separate reads could differ.
        long currentTime = System.currentTimeMillis();
        String zzid = LocalizedStrings.INSTANCE.getAppId();
        String sid = JVerifyHelper.INSTANCE.getCachedToken();
        if (sid == null) { sid = ""; }

        // The sorted copy is what gets signed, so the keys are in natural order; page 2 with
        // pageSize 20 are signed as the strings "2" and "20".
        Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(
            TuplesKt.to(StringDecoder.decode(""), String.valueOf(currentTime)),
            TuplesKt.to(StringDecoder.decode(""), zzid),
            TuplesKt.to(StringDecoder.decode(""), sid),
            TuplesKt.to(StringDecoder.decode(""), String.valueOf(page)),
            TuplesKt.to(StringDecoder.decode(""), String.valueOf(pageSize))
        ));
        String realSign = signMap(params);

        // 使用 SecureRequest 工具类
        return CacheStore.send(
            getBaseUrl() + StringDecoder.decode(""),
            new BatchPayloadBuilder(currentTime, realSign, zzid, sid, page, pageSize),
            VipOrderMapper.INSTANCE
        );
    }

    /**
     * 创建订单请求
     *
     * @param vipOrder 订单
     * @return 返回订单请求结果
     */
    public final CacheEntry createOrderRequest(VipOrder vipOrder, String goodsName, String payCurrency, String ccType, int payMoney, String ccExtra) {
        // These checks throw at once if a reference argument is null; payMoney is a primitive and
        // needs none.
        Intrinsics.checkNotNullParameter(vipOrder, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(goodsName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(payCurrency, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ccType, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ccExtra, StringDecoder.decode(""));
        long currentTime = System.currentTimeMillis();
        String zzid = LocalizedStrings.INSTANCE.getAppId();
        // A missing token becomes "", which is both signed and appended to the URL below.
        String sid = JVerifyHelper.INSTANCE.getCachedToken();
        if (sid == null) { sid = ""; }


        // Only time, app id and token go into the signed map; the order, goods and payment fields
        // reach the server through OrderPayloadBuilder.
        Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(currentTime)),
                TuplesKt.to(StringDecoder.decode(""), zzid),
                TuplesKt.to(StringDecoder.decode(""), sid)
        ));
        String realSign = signMap(params);

        // The token is appended to the path, so an empty token leaves the path ending at the fixed
        // segment.
        return CacheStore.send(
            getBaseUrl() + StringDecoder.decode("") + sid,
            new OrderPayloadBuilder(currentTime, realSign, zzid, vipOrder, goodsName, payCurrency, ccType, payMoney, ccExtra),
            GoodsGroupMapper.INSTANCE
        );
    }

    /**
     * 查询订单状态
     *
     * @return 返回订单状态信息
     */
    public final Position requestOrderStatus() {
        // Without a login state the method returns null and sends nothing.
        if (!JVerifyHelper.INSTANCE.canLogin()) {
            if (AppConfig.isDebug()) {
                Log.e(TAG, StringDecoder.decode(""));
            }
            return null;
        }

        String zzid = LocalizedStrings.INSTANCE.getAppId();
        long currentTime = System.currentTimeMillis();
        String sid = JVerifyHelper.INSTANCE.getCachedToken();
        if (sid == null) { sid = ""; }
        if (AppConfig.isDebug()) {
            // Logs the token only in debug builds.
            Log.d(TAG, StringDecoder.decode("") + sid);
        }

        // The signed map covers app id and time; the token travels in the URL instead.
        Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(
            TuplesKt.to(StringDecoder.decode(""), zzid),
            TuplesKt.to(StringDecoder.decode(""), String.valueOf(currentTime))
        ));
        String realSign = signMap(params);

        // PaymentPayloadBuilder receives the same time and signature that were just computed, so
        // they match on the server.
        return CacheStore.send(
            getBaseUrl() + StringDecoder.decode("") + sid,
            new PaymentPayloadBuilder(currentTime, realSign, zzid),
            PositionMapper.INSTANCE
        );
    }

    /**
     * 发起支付请求
     */
    public final String requestPayment(String goodsName, String payCurrency, boolean ccSession, String ccSign) {
        // As in requestTryCyclePayDate, any Throwable from JSON building or the request is
        // rethrown unchanged.
        try {
            Intrinsics.checkNotNullParameter(goodsName, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(payCurrency, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(ccSign, StringDecoder.decode(""));

            if (AppConfig.isDebug()){
                Log.e(TAG, StringDecoder.decode("") + ccSession + StringDecoder.decode("") + ccSign);
            }
            // 准备签名
            String zzid = LocalizedStrings.INSTANCE.getAppId();
            String sid = JVerifyHelper.INSTANCE.getCachedToken();
            if (sid == null) { sid = ""; }

            // 请求参数
            Map<String, String> params = MapsKt.mutableMapOf(
                TuplesKt.to(StringDecoder.decode(""), zzid),
                TuplesKt.to(StringDecoder.decode(""), sid),
                TuplesKt.to(StringDecoder.decode(""), payCurrency),
                TuplesKt.to(StringDecoder.decode(""), goodsName),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()))
            );
            // With ccSession set, one more entry is added: its value is ccSign when non-empty,
            // otherwise goodsName; without ccSession nothing is added.
            if (ccSession) {
                if (!ccSign.isEmpty()){
                    params.put(StringDecoder.decode(""), ccSign);
                }
                else{
                    params.put(StringDecoder.decode(""), goodsName);
                }
            }
            // 签名
            MapsKt.toSortedMap(params);
            // 准备数据部分
            JSONObject dats = new JSONObject();
            String userId = LegacyPrefsUtils.getUserId(AppEnv.getContext2());
            // Null user id or session id are stored as "" so the JSON keys are always present.
            dats.put(StringDecoder.decode(""), userId != null ? userId : "");
            String sessionId = LegacyPrefsUtils.getSessionId(AppEnv.getContext2());
            dats.put(StringDecoder.decode(""), sessionId != null ? sessionId : "");
            dats.put(StringDecoder.decode(""), LocalizedStrings.INSTANCE.getAppVersion());
            dats.put(StringDecoder.decode(""), LocalizedStrings.INSTANCE.getTitleText());
            dats.put(StringDecoder.decode(""), Build.MODEL);
            dats.put(StringDecoder.decode(""), LocalizedStrings.INSTANCE.getOsVersion());
            // Signing runs after the optional session entry was added, so the signature covers it;
            // moving this above the ccSession block would sign a different map.
            String realSign = signMap(params);

            // 准备URL路径
            String nin;
            // Three routes: ONLINE_PAY_CURRENCY with ccSession true and ccSign "" takes the first
            // path; the same call with ccSign "abc" falls to the else and, since ccSession is
            // true, takes that branch's first value.
            if (payCurrency.equals(ONLINE_PAY_CURRENCY) && ccSession && ccSign.isEmpty()){
                if (AppConfig.isDebug()){
                    Log.e(TAG, StringDecoder.decode(""));
                }
                nin = StringDecoder.decode("");
            }
            else {
                nin = ccSession ? StringDecoder.decode("") : StringDecoder.decode("");
            }

            if (AppConfig.isDebug()){
                Log.e(TAG, StringDecoder.decode("") + nin + " ");
            }
            // The full params map is passed to PayloadFiller along with its parts, so the body can
            // carry the same values that were signed.
            return CacheStore.send(
                getBaseUrl() + nin,
                new PayloadFiller(zzid, realSign, sid, payCurrency, goodsName, dats, params),
                StringMapper.INSTANCE
            );
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns null instead of throwing when ParamSigner.sign raises an Exception; Errors still
     * propagate.
     */
    public final String signMap(Map<String, String> params) {
        String signStr = null;
        try {
            signStr = ParamSigner.sign(params, LocalizedStrings.INSTANCE.getSignKey());
        } catch (Exception ignored) {
        }
        return signStr;
    }

    /// 以下为反序列化代码

    public final VipOrder parseVipOrder(JSONObject json) {
        // optString returns "" for a missing key, so these not-null checks do not trip for absent
        // fields.
        String goodsName = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(goodsName, StringDecoder.decode(""));
        String goodsId = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(goodsId, StringDecoder.decode(""));
        // Numeric fields default to 0 when missing or not numeric.
        int ccSign = json.optInt(StringDecoder.decode(""));
        long createTime = json.optLong(StringDecoder.decode(""));
        long startFd = json.optLong(StringDecoder.decode(""));
        long validFwd = json.optLong(StringDecoder.decode(""));
        String CCsend = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(CCsend, StringDecoder.decode(""));

        String serviceName = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(serviceName, StringDecoder.decode(""));
        String kFlag = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(kFlag, StringDecoder.decode(""));
        // Constructor arguments follow the read order above.
        return new VipOrder(goodsName, goodsId, ccSign, createTime, startFd, validFwd, CCsend, serviceName, kFlag);
    }

    public final List<VipOrder> parseVipOrders(JSONArray array) {
        // A null array yields an immutable empty list, not null.
        if (array == null) return CollectionsKt.emptyList();
        List<VipOrder> orders = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject json = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped, so the result can be shorter than the
            // array.
            if (json != null) {
                VipOrder order = parseVipOrder(json);
                orders.add(order);
            }
        }
        return orders;
    }

    public final ListHolder<VipOrder> parseOrderHolder(Object object2KotlinInstance) {
        // Anything other than a JSONObject, including null, yields null.
        if (object2KotlinInstance instanceof JSONObject) {
            JSONObject json = (JSONObject) object2KotlinInstance;
            long timestamp = json.optLong(StringDecoder.decode(""));
            boolean hasNext = json.optBoolean(StringDecoder.decode(""));
            String sig = json.optString(StringDecoder.decode(""));
            // The verified map holds the reply's timestamp and has-next flag as strings; timestamp
            // 42 with hasNext false become "42" and "false".
            Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(timestamp)),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(hasNext))
            ));
            // Verification uses the secret key, not the sign key used for requests; a failed check
            // returns null and builds no holder.
            if (ParamSigner.verify(params, LocalizedStrings.INSTANCE.getSecretKey(), sig)) {
                ListHolder<VipOrder> result = new ListHolder<>();
                result.setHasMore(hasNext);
                // A missing array makes parseVipOrders return an empty list, so the holder's list
                // is never null.
                JSONArray array = json.optJSONArray(StringDecoder.decode(""));
                result.setList(INSTANCE.parseVipOrders(array));
                return result;
            }
        }
        return null;
    }

    public final TryCyclePayDate parseTryCyclePayDate(Object object2KotlinInstance) {
        // No signature check is done here; missing numbers become 0 and a missing string becomes
        // "".
        if (object2KotlinInstance instanceof JSONObject) {
            JSONObject json = (JSONObject) object2KotlinInstance;
            long id = json.optLong(StringDecoder.decode(""));
            long costTime = json.optLong(StringDecoder.decode(""));
            long balance = json.optLong(StringDecoder.decode(""));
            int userQuotaType = json.optInt(StringDecoder.decode(""));
            long validTime = json.optLong(StringDecoder.decode(""));
            String costType = json.optString(StringDecoder.decode(""));
            if (AppConfig.isDebug()){
                // Logs the parsed id only in debug builds.
                Log.e(TAG, StringDecoder.decode("") + id);
            }

            Intrinsics.checkNotNullExpressionValue(costType, StringDecoder.decode(""));
            return new TryCyclePayDate(id, costTime, balance, userQuotaType, validTime, costType);
        }
        return null;
    }

    public final String parseStringValue(Object object2KotlinInstance) {
        if (object2KotlinInstance instanceof JSONObject) {
            // Returns the value only when the signature in the second field verifies over the
            // timestamp and that value; otherwise null.
            JSONObject json = (JSONObject) object2KotlinInstance;
            long timestamp = json.optLong(StringDecoder.decode(""));
            String value2 = json.optString(StringDecoder.decode(""));
            String value = json.optString(StringDecoder.decode(""));
            Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(timestamp)),
                TuplesKt.to(StringDecoder.decode(""), value.toString())
            ));
            if (ParamSigner.verify(params, LocalizedStrings.INSTANCE.getSecretKey(), value2)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 调试模式下是否使用本地配置的接口地址
     */
    public final boolean hasCachedConfig() {
        // Only debug builds can use the override; release builds always get false.
        if (AppConfig.isDebug()){
            // TextUtils.isEmpty treats null and "" alike, so an unset config returns false.
            String cachedValue = AppEnv.getConfig(StringDecoder.decode(""), null);
            if (TextUtils.isEmpty(cachedValue)) {
                return false;
            }
            // Only an exact match of the first value turns the override on; the second value and
            // any other string leave it off.
            if (cachedValue.equals(StringDecoder.decode(""))) {
                return true;
            }
            if (cachedValue.equals(StringDecoder.decode(""))) {
                return false;
            }
        }
        return false;
    }

    public final String getBaseUrl() {
        String baseUrl;
        // Re-evaluated on every call, so a debug config change takes effect on the next request.
        if (hasCachedConfig()) {
            baseUrl = StringDecoder.decode("");
        } else {
            // The host comes from LocalizedStrings and the URL ends with "/", so callers append
            // relative paths directly.
            baseUrl = StringDecoder.decode("") + LocalizedStrings.INSTANCE.getApiHost() + "/";
        }
        if (AppConfig.isDebug()){
            Log.d(TAG, StringDecoder.decode("") + baseUrl);
        }
        return baseUrl;
    }

    public final Position parseOrderStatus(Object object2KotlinInstance) {
        // Non-JSONObject input yields null and leaves OrderStateStore unchanged.
        if (object2KotlinInstance instanceof JSONObject) {
            JSONObject json = (JSONObject) object2KotlinInstance;
            long timestamp = json.optLong(StringDecoder.decode(""));
            String sig = json.optString(StringDecoder.decode(""));
            int state = json.optInt(StringDecoder.decode(""));
            long time = json.optLong(StringDecoder.decode(""));
            // Signed fields are timestamp, state and time as strings; state 1 and time 500 are
            // checked as "1" and "500".
            Map<String, String> params = MapsKt.toSortedMap(MapsKt.mapOf(
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(timestamp)),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(state)),
                TuplesKt.to(StringDecoder.decode(""), String.valueOf(time))
            ));
            if (ParamSigner.verify(params, LocalizedStrings.INSTANCE.getSecretKey(), sig)) {
                // Only a verified reply updates the shared store, time before state, and the same
                // pair is returned.
                OrderStateStore.INSTANCE.setTime(time);
                OrderStateStore.INSTANCE.setState(state);
                return new Position(state, time);
            }
        }
        return null;
    }

    public final CacheEntry parseCacheEntry(Object object2KotlinInstance) {
        // No signature check; a missing boolean is false and a missing number 0.
        if (object2KotlinInstance instanceof JSONObject) {
            JSONObject json = (JSONObject) object2KotlinInstance;
            String usercode = json.optString(StringDecoder.decode(""));
            boolean ccsid = json.optBoolean(StringDecoder.decode(""));
            long expires_in = json.optLong(StringDecoder.decode(""));
            String authorization = json.optString(StringDecoder.decode(""));

            Intrinsics.checkNotNullExpressionValue(usercode, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(authorization, StringDecoder.decode(""));
            return new CacheEntry(usercode, ccsid , expires_in, authorization);

        }
        return null;
    }

    public final List<String> parseStringList(JSONArray array) {
        // Never returns null: a null array gives an empty mutable list.
        List<String> result = new ArrayList<>();
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // optString gives "" for a missing index, so positions stay aligned with the
                // array.
                String text = array.optString(i);
                if (text != null) {
                    Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
                    result.add(text);
                }
            }
        }
        return result;
    }

    public final GoodsExtra parseGoodsExtra(JSONObject json) {

        String goodsName = json.optString(StringDecoder.decode(""));

        String serviceName = json.optString(StringDecoder.decode(""));
        String serviceIcon = json.optString(StringDecoder.decode(""));
        String cCexpired = json.optString(StringDecoder.decode(""));
        String goodsId = json.optString(StringDecoder.decode(""));
        String userQuotaEnable = json.optString(StringDecoder.decode(""));
        String unit = json.optString(StringDecoder.decode(""));
        String remark = json.optString(StringDecoder.decode(""));
        String endTime = json.optString(StringDecoder.decode(""));
        // These two fields use an explicit fallback when missing; the rest fall back to "".
        String startTime = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        String unusedQuota = json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        String dateType = json.optString(StringDecoder.decode(""));
        String quotaCycle = json.optString(StringDecoder.decode(""));
        String latestCycleTime = json.optString(StringDecoder.decode(""));
        String latestTryCyclePayDateInMillisecond = json.optString(StringDecoder.decode(""));
        String totalQuotaInCycle = json.optString(StringDecoder.decode(""));

        Intrinsics.checkNotNullExpressionValue(goodsName, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(latestTryCyclePayDateInMillisecond, StringDecoder.decode(""));
        // Argument order differs from the read order above: remark is passed fifth, right after
        // cCexpired and before goodsId.
        return new GoodsExtra(goodsName, serviceName, serviceIcon, cCexpired, remark, goodsId, userQuotaEnable, unit, endTime, startTime, unusedQuota, dateType, quotaCycle, latestCycleTime, latestTryCyclePayDateInMillisecond, totalQuotaInCycle);
    }

    public final VipGoods parseVipGoods(JSONObject json) {

        List<String> serviceIcon = parseStringList(json.optJSONArray(StringDecoder.decode("")));
        List<String> serviceName = parseStringList(json.optJSONArray(StringDecoder.decode("")));
        // optJSONObject returns null when the nested object is missing, and the check below then
        // throws, failing the whole goods entry and its caller.
        JSONObject extraJson = json.optJSONObject(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(extraJson, StringDecoder.decode(""));
        GoodsExtra extra = parseGoodsExtra(extraJson);
        String goodsId = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(goodsId, StringDecoder.decode(""));
        String goodsName = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(goodsName, StringDecoder.decode(""));
        String remark = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(remark, StringDecoder.decode(""));
        String unit = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(unit, StringDecoder.decode(""));
        String quotaCycle = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(quotaCycle, StringDecoder.decode(""));
        String validTime = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(validTime, StringDecoder.decode(""));
        // Quota counts default to 0 when missing.
        int totalQuotaInCycle = json.optInt(StringDecoder.decode(""));
        int userQuotaTypeInMonth = json.optInt(StringDecoder.decode(""));
        String dateType = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(dateType, StringDecoder.decode(""));
        String imsi = json.optString(StringDecoder.decode(""));
        String imei = json.optString(StringDecoder.decode(""));
        return new VipGoods(goodsId, goodsName, remark, unit, quotaCycle, validTime, totalQuotaInCycle, userQuotaTypeInMonth, serviceIcon, serviceName, extra, dateType, imsi, imei);
    }

    public final VipGoodsGroup parseVipGoodsGroup(JSONObject json) {

        String userQuotaType = json.optString(StringDecoder.decode(""));
        String equityName = json.optString(StringDecoder.decode(""));
        // A missing goods array gives an empty list, so every group has a non-null goods list.
        List<VipGoods> vipProducts = parseVipGoodsList(json.optJSONArray(StringDecoder.decode("")));
        Intrinsics.checkNotNullExpressionValue(userQuotaType, StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(equityName, StringDecoder.decode(""));
        return new VipGoodsGroup(userQuotaType, equityName, vipProducts);
    }

    public final List<VipGoodsGroup> parseVipGoodsGroupList(Object object2KotlinInstance) {
        // Unlike the other parsers, non-array input yields an empty list, never null.
        List<VipGoodsGroup> list = new ArrayList<>();

        if (AppConfig.isDebug()) {
            Log.d(TAG, StringDecoder.decode("") + object2KotlinInstance);
        }

        if (object2KotlinInstance instanceof JSONArray) {
            JSONArray json = (JSONArray) object2KotlinInstance;
            int length = json.length();
            for (int index = 0; index < length; index++) {
                JSONObject jsonObject = json.optJSONObject(index);
                if (jsonObject != null){
                    // Reads the same object again by index; only groups whose field equals
                    // getEquityType() are kept, so three groups with one match give a one-element
                    // list.
                    String dateType = json.optJSONObject(index).optString(StringDecoder.decode(""));
                    if (getEquityType().equals(dateType)){
                        VipGoodsGroup group = parseVipGoodsGroup(jsonObject);
                        list.add(group);
                    }
                }
            }
        }

        // 遍历接收到的数据
        if (AppConfig.isDebug()) {
            // Logs each kept group's name in debug builds only.
            for (VipGoodsGroup item : list) {
                Log.d(TAG, StringDecoder.decode("") + item.getEquityName());
            }
        }

        // The filtered list is returned but not stored in vipGoodsGroups.
        return list;
    }

    public final List<VipGoods> parseVipGoodsList(JSONArray array) {
        // Null input yields an immutable empty list; non-object entries are skipped.
        if (array == null) return CollectionsKt.emptyList();
        List<VipGoods> result = new ArrayList<>();
        int length = array.length();
        for (int i = 0; i < length; i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                VipGoods product = parseVipGoods(json);
                result.add(product);
            }
        }
        return result;
    }

    // 以非受检方式重新抛出异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so Java's checked-exception rules let
        // any Throwable escape; the cast is unchecked and erased, so the original object is
        // thrown, and the declared return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

}
