package app.cache4;

import com.google.common.base.Optional;

import ConfigSource.text.DeviceInfo;
import ConfigSource.runtime.checks.Preconditions;
import app.crash.util.StringDecoder;

public final class LongLoader implements Loader<String, LongValue> {
    public static final LongLoader INSTANCE;

    @Override
    public Optional<LongValue> load(String str) {
        Preconditions.checkNotNull(str,
                StringDecoder.decode(""));
        Long parseLong = DeviceInfo.parseLong(str);
        Optional fromNullable = Optional.fromNullable(parseLong != null ? Values.ofLong(parseLong.longValue()) : null);
        Preconditions.checkState(fromNullable,
                StringDecoder.decode(""));
        return fromNullable;
    }

    static {
        INSTANCE = new LongLoader();
    }
}
