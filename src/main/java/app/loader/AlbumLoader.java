/*
 * Holds a list of scan items and a required callback, and stamps each instance with an id from a
 * process-wide atomic counter.
 */
package app.loader;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.clean2.CleanListener;
import app.clean.junk.ScanItem;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumLoader {
    public static final IdGenerator ID_GENERATOR = new IdGenerator();
    public static AtomicLong idCounter = new AtomicLong(0);

    public final ArrayList<ScanItem> sources;
    public final CleanListener callback;
    public final long id;

    public AlbumLoader(ArrayList<ScanItem> sources, CleanListener callback
    ) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.sources = sources;
        this.callback = callback;
        this.id = ID_GENERATOR.next();
    }

    public static final class IdGenerator {
        public IdGenerator() {
        }

        public final long next() {
            // incrementAndGet keeps ids unique across threads; the first id is 1, and later ones
            // count up with each construction.
            return AlbumLoader.idCounter.incrementAndGet();
        }
    }
}
