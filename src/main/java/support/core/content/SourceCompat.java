package support.core.content;

import android.content.Context;

/**
 * Gives the permission kit the source it reads for a context: the one named, with no other on
 * this platform.
 */
public final class SourceCompat {
    public static <T> T from(Context context, T source) {
        return source;
    }
}
