/*
 * A Preference whose raw string comes from AppEnv.getConfig under the given name, falling back to
 * null when nothing is set. The superclass keeps the name, the default value and the loader.
 */
package app.core.base.startup.basetaskchecker;

import androidx.annotation.NonNull;

import app.cache4.Loader;
import app.cache4.Preference;
import app.cache4.Value;
import app.core.AppEnv;

public final class LeveledDir<ValueType extends Value<?>> extends Preference<ValueType> {

    public LeveledDir(@NonNull String innerMmkvName, @NonNull ValueType defaultValue, @NonNull Loader<String, ValueType> loader) {
        super(innerMmkvName, defaultValue, loader);
    }

    @Override
    public String readValue(@NonNull String innerMmkvName) {
        return AppEnv.getConfig(innerMmkvName, null);
    }
}
