/*
 * Contract for turning raw input into a typed Value, which is absent when conversion fails.
 */
package app.cache4;

import com.google.common.base.Optional;

public interface Loader<F, T extends Value<?>> {
    Optional<T> load(F f);
}
