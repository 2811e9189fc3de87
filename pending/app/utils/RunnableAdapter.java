package app.utils;

import u924u924u924u92e.u92eu947_2;
import u924u924u924u92e.u936u930u924_2;

/**
 * Both entry points just run the wrapped runnable.
 */
public class RunnableAdapter implements u936u930u924_2<Void, Object>, Runnable {
    public final Runnable runnable;

    public RunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public Object शरे्त(u92eu947_2<Void> task) {
        // The task argument is ignored, and the result is always null.
        runnable.run();
        return null;
    }
}
