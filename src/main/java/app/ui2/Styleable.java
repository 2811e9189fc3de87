/*
 * Interface with no members of its own. DefaultImpls holds static bodies for bindStyle,
 * unbindStyle, attachStyle and detachStyle, and each of them only null-checks its argument.
 * Calling any of them with null throws; otherwise they have no effect.
 */
package app.ui2;

import app.crash.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public interface Styleable {
    final class DefaultImpls {
        public static void bindStyle(Styleable styleable) {
            Intrinsics.checkNotNullParameter(styleable, StringDecoder.decode(""));
        }

        public static void unbindStyle(Styleable styleable) {
            Intrinsics.checkNotNullParameter(styleable, StringDecoder.decode(""));
        }

        public static void attachStyle(Styleable styleable) {
            Intrinsics.checkNotNullParameter(styleable, StringDecoder.decode(""));
        }

        public static void detachStyle(Styleable styleable) {
            Intrinsics.checkNotNullParameter(styleable, StringDecoder.decode(""));
        }
    }
}
