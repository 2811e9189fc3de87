/*
 * Gives static-style access to app preferences through the single Companion instance, INSTANCE.
 * Each method checks its key for null. It then forwards the key, with the context from
 * AppEnv.getContext2, to the matching PrefsStore read or write. All callers therefore share one
 * preference store.
 */
package app.sign;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.crash.util.StringDecoder;
import app.prefs3.PrefsStore;
import app.core.AppEnv;

public final class SharedStore {
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored; this overload lets INSTANCE be built
         * by passing null.
         */
        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public final void putLong(String name, long value) {
            // checkNotNullParameter throws a NullPointerException when name is null, before any
            // storage is touched.
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode("CQQN"));
            PrefsStore.putLong(AppEnv.getContext2(), name, value);
        }

        public final void putBoolean(String name, boolean value) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode("CQQN"));
            PrefsStore.putBoolean(AppEnv.getContext2(), name, value);
        }

        public final boolean getBoolean(String name, boolean defaultVal) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode("CQQN"));
            return PrefsStore.getBoolean(AppEnv.getContext2(), name, defaultVal);
        }

        public final int getInt(String name) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode("CQQN"));
            // A missing int comes back as the fixed value -1, which callers cannot override,
            // unlike the defaults they pass to getBoolean and getLong.
            return PrefsStore.getInt(AppEnv.getContext2(), name, -1);
        }

        public final long getLong(String name, long defaultVal) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode("CQQN"));
            return PrefsStore.getLong(AppEnv.getContext2(), name, defaultVal);
        }

        public final void putInt(String name, int value) {
            Intrinsics.checkNotNullParameter(name, StringDecoder.decode("CQQN"));
            PrefsStore.putInt(AppEnv.getContext2(), name, value);
        }
    }
}
