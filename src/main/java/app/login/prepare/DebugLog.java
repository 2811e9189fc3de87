/*
 * Wraps any Context as a ContextProvider without casting. Factory uses it for type 11.
 */
package app.login.prepare;

import android.content.Context;

public class DebugLog implements ContextProvider {

    public Context context;

    public DebugLog(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
