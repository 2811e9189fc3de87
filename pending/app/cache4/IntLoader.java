package app.cache4;

import com.google.common.base.Optional;

import ConfigSource.text.DeviceInfo;
import ConfigSource.runtime.checks.Preconditions;
import app.crash.util.StringDecoder;

public final class IntLoader implements Loader<String, IntValue> {
    public static final IntLoader INSTANCE;

    @Override
    public Optional<IntValue> load(String str) {
        Preconditions.checkNotNull(str,
                StringDecoder.decode(""));
        Integer parseInt = DeviceInfo.parseInt(str);
        Optional fromNullable = Optional.fromNullable(parseInt != null ? Values.ofInt(parseInt.intValue()) : null);
        Preconditions.checkState(fromNullable,
                StringDecoder.decode(""));
        return fromNullable;
    }

    static {
        INSTANCE = new IntLoader();
    }
}
