/*
 * Turns a stored string into an IntValue through the shared INSTANCE. Text that cannot be read as
 * an int gives an absent Optional, so Preference.get can fall back to its default.
 */
package app.cache4;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public final class IntLoader implements Loader<String, IntValue> {
    public static final IntLoader INSTANCE;

    @Override
    public Optional<IntValue> load(String str) {
        Intrinsics.checkNotNullParameter(str,
                StringDecoder.decode(""));
        // Gives null for text that is not a number or is outside the int range, for example "12a"
        // or "2147483648".
        Integer parseInt = StringsKt.toIntOrNull(str);
        Optional fromNullable = Optional.fromNullable(parseInt != null ? Values.ofInt(parseInt.intValue()) : null);
        Intrinsics.checkNotNullExpressionValue(fromNullable,
                StringDecoder.decode(""));
        return fromNullable;
    }

    static {
        INSTANCE = new IntLoader();
    }
}
