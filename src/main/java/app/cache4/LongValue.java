/*
 * Immutable wrapper for a long setting value, compared and hashed only by the number.
 */
package app.cache4;

import app.crash.util.StringDecoder;

public final class LongValue implements Value<Long> {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }

    public Long value() {
        return Long.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LongValue)) {
            return false;
        }

        LongValue otherValue = (LongValue)other;
        // Equal exactly when the stored longs match. An IntValue holding the same number is never
        // equal, because of the type check above.
        return value == otherValue.value;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit value into an int hash, so equal values get equal hashes.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.value + ")";
    }
}
