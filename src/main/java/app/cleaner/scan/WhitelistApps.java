/*
 * Exposes a package-name set that WhitelistAppsProvider builds on first access; the set is then
 * reused.
 */
package app.cleaner.scan;

import java.util.HashSet;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WhitelistApps {
    public static final Lazy<HashSet<String>> PACKAGES = LazyKt.lazy(WhitelistAppsProvider.INSTANCE);
}
