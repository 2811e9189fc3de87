/*
 * Gives prepare tasks the Context they use to build requests and save records.
 */
package app.login.prepare;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
