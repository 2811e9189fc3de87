/*
 * A Preference whose raw string is read from an app asset property. Each lookup passes the stored
 * key as the outer name and the preference name as the inner one. Parsing into ValueType and the
 * default value are left to the Preference base class and its loader.
 */
package app.core.base.startup.basetaskchecker;

import androidx.annotation.NonNull;

import app.cache4.Loader;
import app.cache4.Preference;
import app.cache4.Value;
import app.core.AppEnv;

public final class AccountRepository<ValueType extends Value<?>> extends Preference<ValueType> {


    // The outer name under which the value is looked up.
    public final String key;

    public AccountRepository(@NonNull String key, @NonNull String name, @NonNull ValueType defaultValue, @NonNull Loader<String, ValueType> loader) {
        super(name, defaultValue, loader);
        this.key = key;
    }

    @Override
    public String readValue(@NonNull String name) {
        // The fallback is null, so when no property is set the caller receives null.
        return AppEnv.getAssetProperty(key, name, null);
    }
}
