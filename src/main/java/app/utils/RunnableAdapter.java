/*
 * Wraps a Runnable so it can run either directly or as a Bolts continuation, where then runs it
 * and returns null whatever the task's result.
 */
package app.utils;

import bolts.Continuation;
import bolts.Task;

public class RunnableAdapter implements Continuation<Void, Object>, Runnable {
    public final Runnable runnable;

    public RunnableAdapter(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }

    @Override
    public Object then(Task<Void> task) {
        runnable.run();
        return null;
    }
}
