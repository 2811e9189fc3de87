/*
 * Wraps any stored string, unchanged, as a StringValue through the shared INSTANCE.
 */
package app.cache4;

import com.google.common.base.Optional;

import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public final class StringLoader implements Loader<String, StringValue> {
    public static final StringLoader INSTANCE;

    @Override
    public Optional<StringValue> load(String str) {
        Intrinsics.checkNotNullParameter(str,
                StringDecoder.decode(""));
        // Conversion cannot fail, so the result is always present. An empty string becomes an
        // empty StringValue, and the preference default is used only when nothing is stored.
        Optional<StringValue> of = Optional.of(Values.ofString(str));
        Intrinsics.checkNotNullExpressionValue(of,
                StringDecoder.decode(""));
        return of;
    }

    static {
        INSTANCE = new StringLoader();
    }
}
