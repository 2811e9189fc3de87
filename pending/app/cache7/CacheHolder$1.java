package app.cache7;

import u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u947u935u937u936u937.u924u936u941u94du92eu937u924u941u941_2;
import cleaner.factory.AccountRepository;
import app.media.marker.MediaHolder;

public final class CacheHolder$1 extends u924u936u941u94du92eu937u924u941u941_2
        implements u924u936u92eu924u92eu924u94du937u94d.u936u93fu94du941u93fu94du92eu947u94d.u937u937u93eu92eu94du947u936u924u930.u936u930u947u94du924 {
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
