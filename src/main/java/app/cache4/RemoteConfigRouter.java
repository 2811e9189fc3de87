package app.cache4;

import app.bridge.services.Router;
import app.core.AppEnv;

/**
 * The Router service: preferences whose values come from the remote config that AppEnv holds,
 * each with its default until a value arrives.
 */
public final class RemoteConfigRouter implements Router {

    public static final RemoteConfigRouter INSTANCE = new RemoteConfigRouter();

    /** How long the splash shows its progress when the config names no duration, in ms. */
    public static final long DEFAULT_DURATION = 3000L;

    public static final class ConfigPreference<T extends Value<?>> extends Preference<T> {
        public ConfigPreference(String key, T defaultValue, Loader<String, T> loader) {
            super(key, defaultValue, loader);
        }

        @Override
        public String readValue(String key) {
            return AppEnv.getConfig(key, null);
        }
    }

    @Override
    public Preference<IntValue> getIntPreference(String key) {
        return new ConfigPreference<>(key, Values.ofInt(0), IntLoader.INSTANCE);
    }

    @Override
    public Preference<IntValue> getIntPreferenceFallback(String key) {
        return new ConfigPreference<>(key, Values.ofInt(-1), IntLoader.INSTANCE);
    }

    @Override
    public Preference<LongValue> getLongPreference() {
        return new ConfigPreference<>("splash_duration", Values.ofLong(DEFAULT_DURATION), LongLoader.INSTANCE);
    }

    @Override
    public Preference<StringValue> getStringPreference(String key) {
        return new ConfigPreference<>(key, Values.ofString(""), StringLoader.INSTANCE);
    }
}
