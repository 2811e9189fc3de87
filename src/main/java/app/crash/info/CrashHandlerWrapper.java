/*
 * Hands crash acceptance to an optional CrashFilter. onCrash reports HANDLED only when a filter is
 * set and accepts the thread and throwable, and handle then resets that filter; with no filter
 * every crash is UNHANDLED and handle does nothing.
 */
package app.crash.info;

import app.crash.CrashContext;
import app.crash.CrashFilter;
import app.crash.CrashHandler;

public class CrashHandlerWrapper extends CrashHandler {

    public CrashFilter filter;

    @Override
    public void handle(CrashContext context, Thread thread, Throwable ex) {
        // Read once into a local, so a concurrent change to the field cannot null it between the
        // check and the call.
        CrashFilter filter = this.filter;
        if (filter != null) {
            filter.reset();
        }
    }

    @Override
    public HandleResult onCrash(Thread thread, Throwable ex) {
        CrashFilter filter = this.filter;
        if (filter == null) {
            return HandleResult.UNHANDLED;
        }
        return filter.accept(thread, ex) ? HandleResult.HANDLED : HandleResult.UNHANDLED;
    }
}
