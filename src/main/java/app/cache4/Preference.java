/*
 * Base class for a named setting. It reads the raw string through the subclass's readValue,
 * converts it with a Loader, and falls back to a fixed default. In get, a missing raw value and a
 * raw value the loader cannot convert both give defaultValue, so get never returns an absent
 * value.
 */
package app.cache4;

import com.google.common.base.MoreObjects;

import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public abstract class Preference<ValueType extends Value<?>> {
    /* Returns the raw stored value for the key, or null when nothing is stored. */
    public abstract String readValue(String str);

    public final String key;
    public final ValueType defaultValue;
    public final Loader<String, ValueType> loader;

    public Preference(String str, ValueType valuetype, Loader<String, ValueType> loader) {
        Intrinsics.checkNotNullParameter(str,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(valuetype,
                StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(loader,
                StringDecoder.decode(""));
        this.key = str;
        this.defaultValue = valuetype;
        this.loader = loader;
    }

    @Override
    public String toString() {
        // Calls readValue, so printing a preference performs a read. It shows the current raw
        // string, which may be null, next to the key and the default.
        MoreObjects.ToStringHelper add = MoreObjects.toStringHelper(this).add(StringDecoder.decode(""),
                this.key).add(StringDecoder.decode(""),
                readValue(this.key)).add(StringDecoder.decode(""),
                this.defaultValue);
        String obj = add.toString();
        Intrinsics.checkNotNullExpressionValue(obj,
                StringDecoder.decode(""));
        return obj;
    }

    public final ValueType get() {
        ValueType valuetype;
        // Example with IntLoader and default IntValue(10): nothing stored gives IntValue(10), "7"
        // gives IntValue(7), and "seven" gives IntValue(10).
        String readValue = readValue(this.key);
        if (readValue == null) {
            valuetype = this.defaultValue;
        } else {
            // When the loader returns absent, or returns the default.
            valuetype = this.loader.load(readValue).or(this.defaultValue);
            Intrinsics.checkNotNullExpressionValue(valuetype,
                    StringDecoder.decode(""));
        }
        return valuetype;
    }
}
