/*
 * Holds the context only weakly, so a pending runnable does not keep it alive. run hands the
 * context, which is null once collected, to onRun only when AccountRepository.isValid accepts it.
 */
package app.utils;

import android.content.Context;

import java.lang.ref.WeakReference;

public abstract class WeakContextRunnable implements Runnable {
    public final WeakReference<Context> contextRef;

    public WeakContextRunnable(Context context) {
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final void run() {
        Context context = contextRef.get();
        if (AccountRepository.isValid(context)) {
            onRun(context);
        }
    }

    public abstract void onRun(Context context);
}
