package app.ui2;

import app.crash.util.StringDecoder;

import runtime.jvm.internal.Preconditions;

public interface Styleable {
    final class DefaultImpls {
        public static void bindStyle(Styleable styleable) {
            Preconditions.checkNotNull(styleable, StringDecoder.decode(""));
        }

        public static void unbindStyle(Styleable styleable) {
            Preconditions.checkNotNull(styleable, StringDecoder.decode(""));
        }

        public static void attachStyle(Styleable styleable) {
            Preconditions.checkNotNull(styleable, StringDecoder.decode(""));
        }

        public static void detachStyle(Styleable styleable) {
            Preconditions.checkNotNull(styleable, StringDecoder.decode(""));
        }
    }
}
