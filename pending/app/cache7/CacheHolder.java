package app.cache7;

import u924u936u92eu924u92eu924u94du937u94d.u92eu947_2;
import u924u936u92eu924u92eu924u94du937u94d.u937u935u93eu924u92e_2;
import app.factory.ServiceFactory;
import app.media.marker.MediaHolder;

public final class CacheHolder {
    public static final MediaHolder media = new MediaHolder();
    public static final u937u935u93eu924u92e_2 factory = u92eu947_2.शिमर(CacheHolder$1.INSTANCE);

    public static final ServiceFactory getFactory() {
        // The held value is cast to ServiceFactory, and any other type throws ClassCastException.
        return (ServiceFactory) factory.getValue();
    }
}
