/*
 * Immutable wrapper for a non-null string setting value. Its equality, hashing and printing depend
 * only on that string.
 */
package app.cache4;

import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public final class StringValue implements Value<String> {
    public final String value;

    public StringValue(String str) {
        // Rejects null at construction, which lets hashCode call value.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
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
        // areEqual compares content, so two separately built StringValues holding "a" are equal.
        if (!Intrinsics.areEqual(this.value, otherValue.value)) {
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
        // The string is placed as-is between the prefix and the closing ")".
        return StringDecoder.decode("") + this.value + ")";
    }
}
