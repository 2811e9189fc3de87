package app.cache9;

import android.content.Context;
import android.os.Build;

import app.core.AppEnv;
import app.net.netinfo.NetworkUtils;
import app.device.util.PackageInfoCache;
import app.codec.plugin.DeflatedPayload;
import app.cache.throttle.SyncThrottle;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Builds the compressed body of the "AC" request, type 7.
 */
public final class UpdateRequest extends NetworkStatsCollector {
    public UpdateRequest(Context context, SyncThrottle event) {
        super(context, "AC", event);
    }

    @Override
    public final byte getType() {
        return 7;
    }

    @Override
    public final byte[] buildPayload() {
        // Strings and vectors are written before PacketEncoder.encode, because encode takes their
        // returned offsets.
        FlatBufferBuilder buf = new FlatBufferBuilder();
        int appId = getAppId(buf);
        short os = getOsType();
        int netId = getNetworkId(buf);
        int carrier = getCarrierId(buf);
        int version = AppEnv.getVersionCode();
        int dlc = getAppState(buf);
        long it = PackageInfoCache.getInstallTime(getPackageName());
        long ut = PackageInfoCache.getUpdateTime(getPackageName());
        int[] ucs = getIdList(buf);
        // With no id list, 0 is passed in place of an offset.
        int uca = ucs != null ? BinaryEncoder.writeIntArray(buf, ucs) : 0;
        byte hps = NetworkUtils.getNetworkKind(getPackageName());
        int dv = buf.createString(Build.BRAND);
        int dm = buf.createString(Build.MANUFACTURER);
        int dd = buf.createString(Build.MODEL);
        int dn = buf.createString("");
        int packet = PacketEncoder.encode(buf, appId, System.currentTimeMillis(), os,
                getProxyType(buf), netId, carrier, version, dlc, it, ut,
                uca, getFlags(buf), Build.VERSION.SDK_INT, hps,
                getExtra(buf), getLocale(buf), dv, dm, dd, dn);
        // finish records the root before the buffer is compressed.
        buf.finish(packet);
        return DeflatedPayload.compress(buf);
    }
}
