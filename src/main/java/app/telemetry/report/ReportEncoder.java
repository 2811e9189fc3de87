package app.telemetry.report;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import app.cache9.NetworkStatsCollector;
import app.codec.plugin.DeflatedPayload;
import app.core.AppEnv;
import app.crash.util.StringDecoder;
import app.stats.config.AppConfig2;

/**
 * The user-tag request: the app id, the config's account id and app key, the version code and
 * the locale, packed as the config sync packs its requests.
 */
public final class ReportEncoder extends NetworkStatsCollector {
    public final AppConfig2 config;

    public ReportEncoder(Context context, AppConfig2 config) {
        super(context, StringDecoder.decode(""), null);
        this.config = config;
    }

    @Override
    public byte getType() {
        return 0;
    }

    @Override
    public byte[] buildPayload() {
        FlatBufferBuilder buf = new FlatBufferBuilder();
        int appId = getAppId(buf);
        int account = config != null && config.getAccountId() != null ? buf.createString(config.getAccountId()) : 0;
        int appKey = config != null && config.getAppKey() != null ? buf.createString(config.getAppKey()) : 0;
        int locale = getLocale(buf);
        buf.startObject(5);
        buf.addOffset(0, appId, 0);
        buf.addOffset(1, account, 0);
        buf.addOffset(2, appKey, 0);
        buf.addInt(3, AppEnv.getVersionCode(), 0);
        buf.addOffset(4, locale, 0);
        buf.finish(buf.endObject());
        return DeflatedPayload.compress(buf);
    }
}
