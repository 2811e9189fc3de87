package app.cache9;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the update check's downloads, one at a time.
 */
public final class RequestManager {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class Holder {
        private static final RequestManager INSTANCE = new RequestManager();

        public static RequestManager getInstance() {
            return INSTANCE;
        }
    }
}
