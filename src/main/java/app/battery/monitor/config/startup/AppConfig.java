package app.battery.monitor.config.startup;

import android.os.Bundle;

import com.google.common.base.Strings;

import app.crash.util.StringDecoder;
import app.params.BaseParams;

/** The power-save task screen's event: its key and value, and the package the task is for. */
public final class AppConfig extends BaseParams {
    public String key;
    public String value;
    public String packageName;

    public AppConfig setKey(String key) {
        this.key = key;
        return this;
    }

    public AppConfig setValue(String value) {
        this.value = value;
        return this;
    }

    public AppConfig setPackage(String packageName) {
        this.packageName = packageName;
        return this;
    }

    @Override
    public String getTag() { return StringDecoder.decode(""); }

    @Override
    public int getCode() { return 1; }

    @Override
    public Bundle buildBundle() {
        Bundle args = new Bundle();
        for (String value : new String[]{key, value, packageName}) {
            if (!Strings.isNullOrEmpty(value)) {
                args.putString(StringDecoder.decode(""), value);
            }
        }
        return args;
    }
}
