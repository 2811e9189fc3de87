/*
 * Wraps one deletion run as a Kotlin zero-argument function: invoke deletes the given scan items
 * through the delete engine, then reports the returned size to the engine's softly held listener
 * as a CACHE result, together with whether the engine was stopped. Calling invoke runs all of this
 * on the caller's thread.
 */
package app.cache.task;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.clean2.CleanListener;
import app.clean.junk.ScanItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CacheBuildTask extends Lambda implements Function0 {
    public final DeleteEngineImpl checker;
    public final Context context;
    public final ArrayList<ScanItem> items;

    public CacheBuildTask(DeleteEngineImpl checker, Context context, ArrayList<ScanItem> items) {
        super(0);
        this.checker = checker;
        this.context = context;
        this.items = items;
    }

    @Override
    public Object invoke() {
        // The long returned here is passed unchanged as the size argument of the listener
        // callback.
        long size = this.checker.deleteItems(this.context, this.items);
        SoftReference<CleanListener> softReference = this.checker.getListenerRef();
        // Only the reference holder must be non-null. If the listener has been collected, no
        // callback fires, yet Unit is still returned.
        Intrinsics.checkNotNull(softReference);
        CleanListener cleanListener = softReference.get();
        if (cleanListener != null) {
            // isStopped is read only after deletion has finished, so it reflects the engine state
            // at report time.
            cleanListener.onItem(CacheSource.CACHE, size, this.checker.isStopped());
        }
        return Unit.INSTANCE;
    }
}
