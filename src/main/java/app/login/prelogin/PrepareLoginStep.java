/*
 * Sends the preparatory login request: execute signals onPrePrepare, then passes a string read
 * from the bundle and the constant 12 to SmsApiClient.sendIntRequest. Callback events reach the
 * optional PrepareListener. onStart becomes onPreLogin, and both success and error call
 * onPrepareFinish before reporting the outcome. Without a bundle the step finishes at once and
 * sends no request.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class PrepareLoginStep extends BasePrepareTask {
    static {
        StringDecoder.decode("");
    }

    public PrepareLoginStep(ContextProvider provider, int i) {
        super(provider, i);
    }

    @Override
    public void doPrepare(PrepareListener prepareListener) {
    }

    @Override
    public void execute(Bundle bundle, final PrepareListener prepareListener) {
        if (prepareListener != null) {
            prepareListener.onPrePrepare(this.type);
        }
        // Nothing to request without arguments
        if (bundle == null) {
            if (prepareListener != null) {
                prepareListener.onPrepareFinish();
            }
            return;
        }
        new SmsApiClient(this.provider.getContext()).sendIntRequest(bundle.getString(StringDecoder.decode("")), 12, new Listener2<CacheRecord>() {
            @Override
            public void onSuccess(CacheRecord cacheRecord) {
                // The refresh runs first, so the record handed to onSuccess is already refreshed;
                // onPrepareFinish is called before onSuccess, so the listener sees the finish
                // event first.
                cacheRecord.refresh(PrepareLoginStep.this.provider.getContext(), true);
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onSuccess(cacheRecord);
                }
            }

            @Override
            public void onStart() {
                // Each callback checks the captured listener for null, because execute accepts a
                // null listener.
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPreLogin(PrepareLoginStep.this.type);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int code, String message) {
                PrepareListener listener = prepareListener;
                if (listener != null) {
                    listener.onPrepareFinish();
                    // The request's error code is replaced by -101, while its message is passed
                    // through unchanged.
                    listener.onLoginFailed(-101, message);
                }
            }
        });
    }
}
