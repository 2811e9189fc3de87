package app.cache9;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.Locale;

import app.cache.throttle.SyncThrottle;
import app.core.AppEnv;
import app.device.info.DefaultInfoProvider;

/**
 * A request of the config sync: its name, type and the device/app values its packet carries
 * (string values are written into the buffer, their offsets returned; 0 = not sent).
 */
public abstract class NetworkStatsCollector {
    public final Context context;
    public final String name;
    public final SyncThrottle event;

    public NetworkStatsCollector(Context context, String name, SyncThrottle event) {
        this.context = context;
        this.name = name;
        this.event = event;
    }

    public abstract byte getType();

    public abstract byte[] buildPayload();

    public String getPackageName() {
        return context.getPackageName();
    }

    private static int string(FlatBufferBuilder buf, String value) {
        return value != null ? buf.createString(value) : 0;
    }

    public int getAppId(FlatBufferBuilder buf) {
        return string(buf, AppEnv.getAppId());
    }

    /** Android. */
    public short getOsType() {
        return 1;
    }

    public int getNetworkId(FlatBufferBuilder buf) {
        return string(buf, DefaultInfoProvider.INSTANCE.getNetworkType(context));
    }

    public int getCarrierId(FlatBufferBuilder buf) {
        return string(buf, DefaultInfoProvider.INSTANCE.getCarrier(context));
    }

    /** The channel the app was installed from. */
    public int getAppState(FlatBufferBuilder buf) {
        return string(buf, AppEnv.getChannel());
    }

    public int[] getIdList(FlatBufferBuilder buf) {
        return null;
    }

    public int getProxyType(FlatBufferBuilder buf) {
        return string(buf, System.getProperty("http.proxyHost"));
    }

    public int getFlags(FlatBufferBuilder buf) {
        return 0;
    }

    public int getExtra(FlatBufferBuilder buf) {
        return 0;
    }

    public int getLocale(FlatBufferBuilder buf) {
        return string(buf, Locale.getDefault().toString());
    }
}
