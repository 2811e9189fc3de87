package app.sign;

import ConfigSource.runtime.checks.Preconditions;
import app.crash.util.StringDecoder;

public final class ValueHolder {
    public static String value = "";
    public static final ValueHolder INSTANCE = new ValueHolder();

    public final String getValue() {
        return value;
    }

    public final void checkValue(String name) {
        Preconditions.checkParameterNotNull(name, StringDecoder.decode(""));
    }

    public final void checkName(String caller) {
        Preconditions.checkParameterNotNull(caller, StringDecoder.decode(""));
    }

    public final void setValue(String str) {
        Preconditions.checkParameterNotNull(str, StringDecoder.decode(""));
        value = str;
    }
}
