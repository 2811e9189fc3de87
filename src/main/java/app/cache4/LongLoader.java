/*
 * Turns a stored string into a LongValue through the shared INSTANCE. Text that is not a valid
 * long gives an absent Optional, which lets Preference.get use its default instead.
 */
package app.cache4;

import com.google.common.base.Optional;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public final class LongLoader implements Loader<String, LongValue> {
    public static final LongLoader INSTANCE;

    @Override
    public Optional<LongValue> load(String str) {
        Intrinsics.checkNotNullParameter(str,
                StringDecoder.decode(""));
        // Gives null for text that is not a number or is beyond the long range, for example "12a"
        // or "9223372036854775808".
        Long parseLong = StringsKt.toLongOrNull(str);
        Optional fromNullable = Optional.fromNullable(parseLong != null ? Values.ofLong(parseLong.longValue()) : null);
        Intrinsics.checkNotNullExpressionValue(fromNullable,
                StringDecoder.decode(""));
        return fromNullable;
    }

    static {
        INSTANCE = new LongLoader();
    }
}
