package app.cache7;

import kotlin.jvm.internal.Lambda;
import app.factory.AccountRepository;
import app.media.marker.MediaHolder;

public final class CacheHolder$1 extends Lambda
        implements kotlin.jvm.functions.Function0 {
    public static final CacheHolder$1 INSTANCE = new CacheHolder$1();

    public CacheHolder$1() {
        super(0);
    }

    /**
     * Each call builds a new AccountRepository, and nothing is cached here.
     */
    @Override
    public Object invoke() {
        // Reading this field runs CacheHolder's class initialization if it has not run yet.
        MediaHolder media = CacheHolder.media;
        return new AccountRepository();
    }
}
