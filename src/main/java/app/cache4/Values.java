/*
 * Factory methods for the value wrappers. Each call builds a new instance, and equality is left to
 * the value classes.
 */
package app.cache4;

import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public final class Values {
    public static final IntValue ofInt(int i) {
        return new IntValue(i);
    }

    public static final LongValue ofLong(long j) {
        return new LongValue(j);
    }

    public static final StringValue ofString(String str) {
        // Null is refused here, and the StringValue constructor checks for it again.
        Intrinsics.checkNotNullParameter(str,
                StringDecoder.decode("XhUcHRZM"));
        return new StringValue(str);
    }
}
