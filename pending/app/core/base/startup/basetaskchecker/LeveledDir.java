package app.core.base.startup.basetaskchecker;

import androidx.annotation.NonNull;

import app.cache4.Loader;
import app.cache4.Preference;
import app.core.base.framework.config.PreferenceValue;
import storage.shared.config.ConfigStore;

public final class LeveledDir<ValueType extends PreferenceValue<?>> extends Preference<ValueType> {

    public LeveledDir(@NonNull String innerMmkvName, @NonNull ValueType defaultValue, @NonNull Loader<String, ValueType> loader) {
        super(innerMmkvName, defaultValue, loader);
    }

    @Override
    public String getValue(@NonNull String innerMmkvName) {
        return ConfigStore.INSTANCE.getValue(innerMmkvName, null);
    }
}
