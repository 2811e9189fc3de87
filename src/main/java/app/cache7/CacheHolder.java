package app.cache7;

import kotlin.LazyKt;
import kotlin.Lazy;
import app.factory.ServiceFactory;
import app.media.marker.MediaHolder;

public final class CacheHolder {
    public static final MediaHolder media = new MediaHolder();
    public static final Lazy factory = LazyKt.lazy(CacheHolder$1.INSTANCE);

    public static final ServiceFactory getInstance() {
        return getFactory();
    }

    public static final ServiceFactory getFactory() {
        // The held value is cast to ServiceFactory, and any other type throws ClassCastException.
        return (ServiceFactory) factory.getValue();
    }
}
