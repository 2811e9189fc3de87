/*
 * Holds one shared MediaHolder and a lazily built service object. getInstance and getFactory both
 * read the same Lazy, whose RepositoryFactory lambda creates an AccountRepository on first access;
 * later calls return that same instance, cast to ServiceFactory.
 */
package app.cache7;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import app.factory.ServiceFactory;
import app.factory.AccountRepository;
import app.media.marker.MediaHolder;

public final class CacheHolder {
    public static final MediaHolder media = new MediaHolder();
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still run invoke once.
     */
    public static final Lazy factory = LazyKt.lazy(RepositoryFactory.INSTANCE);

    public static final ServiceFactory getInstance() {
        return getFactory();
    }

    public static final ServiceFactory getFactory() {
        return (ServiceFactory) factory.getValue();
    }

    public static final class RepositoryFactory extends Lambda
            implements kotlin.jvm.functions.Function0 {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        public RepositoryFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            MediaHolder media = CacheHolder.media;
            return new AccountRepository();
        }
    }
}
