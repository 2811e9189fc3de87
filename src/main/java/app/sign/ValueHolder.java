/*
 * Keeps one process-wide string in a static field that starts empty, is read through getValue and
 * is replaced through setValue. checkValue and checkName only reject null arguments and store
 * nothing.
 */
package app.sign;

import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;

public final class ValueHolder {
    /**
     * Static and mutable, so every reference sees the same value, and nothing here synchronizes
     * access to it.
     */
    public static String value = "";
    public static final ValueHolder INSTANCE = new ValueHolder();

    public final String getValue() {
        return value;
    }

    public final void checkValue(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
    }

    public final void checkName(String caller) {
        Intrinsics.checkNotNullParameter(caller, StringDecoder.decode(""));
    }

    public final void setValue(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        value = str;
    }
}
