/*
 * Cleanup callbacks added to JunkItemListener: a start signal, a per-source result with space and
 * a deleted flag, and per-path space.
 */
package app.clean2;

import app.cache.task.CacheSource;
import app.clean.scan.JunkItemListener;

public interface CleanListener extends JunkItemListener {

    void onBegin();

    void onItem(CacheSource item, long space, boolean deleted);

    void onPath(String path, long space);

}
