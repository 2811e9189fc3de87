/*
 * Receives an error code together with a Bundle of result data.
 */
package app.login.prepare;

import android.os.Bundle;

public interface ResultHandler {

    void onResult(int errorCode, final Bundle resultData);
}
