package app.crash.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import app.cache3.FileCache;

/** What the crash dialogs are shown for: the crash's type (shown in their texts) and its recorded context. */
public class CacheData implements Parcelable {
    public String type;
    public FileCache resId;

    public CacheData(String type, FileCache resId) {
        this.type = type;
        this.resId = resId;
    }

    protected CacheData(Parcel in) {
        type = in.readString();
        resId = in.readParcelable(FileCache.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeParcelable(resId, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CacheData> CREATOR = new Creator<CacheData>() {
        @Override
        public CacheData createFromParcel(Parcel in) {
            return new CacheData(in);
        }

        @Override
        public CacheData[] newArray(int size) {
            return new CacheData[size];
        }
    };
}
