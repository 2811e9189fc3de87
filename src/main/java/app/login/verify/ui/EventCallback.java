/*
 * Empty result handler that initJVerify registers with VerifySdk; every result is ignored.
 */
package app.login.verify.ui;

import android.os.Bundle;

import app.login.prepare.ResultHandler;

public final class EventCallback implements ResultHandler {
    @Override
    public void onResult(int i, Bundle bundle) {
    }
}
