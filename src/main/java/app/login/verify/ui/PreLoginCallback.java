/*
 * Listener for the PrepareTask that reportFailure starts. It logs the pre-login code, reports an
 * event on failure, and on success sets the CacheFacade flag before reporting. Because of that
 * flag, later login calls in JVerifyHelper return early.
 */
package app.login.verify.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.sign.CacheFacade;
import app.params.ReportParams;
import app.crash.util.StringDecoder;
import app.config.model.CacheRecord;
import app.login.prepare.PrepareListener;

public final class PreLoginCallback implements PrepareListener {
    @Override
    public void onPrePrepare(int i) {
    }

    @Override
    public void onPreLogin(int i) {
        Log.d(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + i);
    }

    @Override
    public void onPrepareFinish() {
    }

    @Override
    public void onLoginFailed(int i, String str) {
        // A null message fails this check and throws before the failure report is sent.
        Intrinsics.checkNotNullParameter(
                str,
                StringDecoder.decode(""));
        ReportParams event = new ReportParams();
        event.setPageName(StringDecoder.decode(""));
        event.setEventName(StringDecoder.decode(""));
        event.report().send();
    }

    @Override
    public void onSuccess(CacheRecord jVerifyRecord) {
        Intrinsics.checkNotNullParameter(
                jVerifyRecord,
                StringDecoder.decode(""));
        // Setting this flag makes JVerifyHelper.login return immediately from then on, so this
        // success stops further one-tap login attempts.
        CacheFacade cacheFacade = CacheFacade.INSTANCE;
        cacheFacade.setFlag();

        ReportParams event = new ReportParams();
        event.setPageName(StringDecoder.decode(""));
        event.setEventName(StringDecoder.decode(""));
        event.report().send();
    }
}
