/*
 * Immutable wrapper for an int setting value, compared and hashed only by the stored number.
 */
package app.cache4;

import app.crash.util.StringDecoder;

public final class IntValue implements Value<Integer> {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }

    public Integer value() {
        return Integer.valueOf(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IntValue)) {
            return false;
        }

        IntValue otherValue = (IntValue)other;
        // Equal exactly when the ints match, so two separate results of Values.ofInt(5) compare
        // equal.
        return value == otherValue.value;
    }

    @Override
    public int hashCode() {
        // The int itself is the hash, which keeps it consistent with equals.
        return this.value;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.value + ")";
    }
}
