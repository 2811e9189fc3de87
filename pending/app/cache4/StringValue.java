package app.cache4;

import ConfigSource.runtime.checks.Preconditions;
import app.crash.util.StringDecoder;

public final class StringValue implements Value<String> {
    public final String value;

    public StringValue(String str) {
        Preconditions.checkNotNull(str, StringDecoder.decode(""));
        this.value = str;
    }

    public String value() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof StringValue)) {
            return false;
        }

        StringValue otherValue = (StringValue)other;
        if (!Preconditions.equal(this.value, otherValue.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.value + ")";
    }
}
