/*
 * Reports a failure as an error code and message, along with a Context.
 */
package app.login.prepare;

import android.content.Context;

public interface ErrorCallback {
    void onError(Context context, int errorCode, String message);
}
