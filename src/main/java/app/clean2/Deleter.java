/*
 * Strategy for removing the contents of one CleanItem; CacheDeleter implements it.
 */
package app.clean2;

import android.content.Context;

public interface Deleter {

    void delete(Context cxt, CleanItem item);

}
