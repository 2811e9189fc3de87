package app.core.base.startup.basetaskchecker;

import androidx.annotation.NonNull;

import app.cache4.Loader;
import app.cache4.Preference;
import app.core.base.framework.config.PreferenceValue;
import storage.scoped.config.ConfigLookup;

public final class AccountRepository<ValueType extends PreferenceValue<?>> extends Preference<ValueType> {


    // The outer name under which the value is looked up.
    public final String key;

    public AccountRepository(@NonNull String key, @NonNull String name, @NonNull ValueType defaultValue, @NonNull Loader<String, ValueType> loader) {
        super(name, defaultValue, loader);
        this.key = key;
    }

    @Override
    public String getValue(@NonNull String name) {
        return ConfigLookup.getValue(key, name, null);
    }
}
