package app.tools.format.section.items.util;

import java.util.Arrays;

/** Hash of a record's fields, arrays by their contents (as the records compare them). */
public final class HashCodes {
    private HashCodes() {
    }

    public static int hash(Object... values) {
        return Arrays.deepHashCode(values);
    }
}
