/*
 * Holds per-request network figures (byte and packet counts, timings, host, status, codes,
 * headers, params, path, retries) and carries them across an Android Parcel. writeToParcel writes
 * every field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so both lists must change together.
 */
package app.net.stats;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache.text.CrashUtils;

import java.util.Map;

public class NetworkStats implements Parcelable {
    public int networkType;
    public String networkName;
    public String networkId;
    public long bytesIn;
    public long bytesOut;
    public long packetsIn;
    public long writeTime;
    public long readTime;
    public String host;
    /**
     * These defaults apply only to objects built with the no-argument constructor; the Parcel
     * constructor overwrites every field.
     */
    public long duration = 0L;
    public boolean success = false;
    public String status = "unknown";
    public int statusCode = -1;
    public long timestamp;
    public int errorCode = -1;
    public Map<String, String> headers = null;
    public Map<String, String> params = null;
    public String path;
    public int retries;

    public NetworkStats(final Parcel in) {
        super();
        networkType = in.readInt();
        networkName = in.readString();
        networkId = in.readString();
        bytesIn = in.readLong();
        bytesOut = in.readLong();
        packetsIn = in.readLong();
        // readTime precedes writeTime to match writeToParcel, not the field declaration order;
        // swapping one side would silently exchange the two values.
        readTime = in.readLong();
        writeTime = in.readLong();
        host = in.readString();
        duration = in.readLong();
        // success travels as one byte, 1 for true and 0 for false; any other byte reads as false.
        success = in.readByte() == 1;
        status = in.readString();

        statusCode = in.readInt();
        timestamp = in.readLong();
        errorCode = in.readInt();
        // headers then params go through the CrashUtils map helpers in the same order
        // writeToParcel uses.
        headers = CrashUtils.readMap(in);
        params = CrashUtils.readMap(in);
        path = in.readString();
        retries = in.readInt();
    }

    public NetworkStats() {
        super();
    }

    @Override
    public int describeContents() {
        // Zero marks no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(networkType);
        dest.writeString(networkName);
        dest.writeString(networkId);
        dest.writeLong(bytesIn);
        dest.writeLong(bytesOut);
        dest.writeLong(packetsIn);
        dest.writeLong(readTime);
        dest.writeLong(writeTime);
        dest.writeString(host);
        dest.writeLong(duration);
        dest.writeByte((byte) (success ? 1 : 0));
        dest.writeString(status);
        dest.writeInt(statusCode);
        dest.writeLong(timestamp);
        dest.writeInt(errorCode);
        CrashUtils.writeMap(dest, headers);
        CrashUtils.writeMap(dest, params);
        dest.writeString(path);
        dest.writeInt(retries);
    }

    /**
     * Android rebuilds instances through this creator, which hands the Parcel to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<NetworkStats> CREATOR = new Parcelable.Creator<NetworkStats>() {
        @Override
        public NetworkStats createFromParcel(Parcel in) {
            return new NetworkStats(in);
        }

        @Override
        public NetworkStats[] newArray(int size) {
            return new NetworkStats[size];
        }
    };
}
