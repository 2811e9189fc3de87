/*
 * Runs a token check through SmsApiClient and reports the outcome to a PrepareListener. execute
 * goes through the base chain of prepare and then doPrepare, so the Bundle is never read.
 * doPrepare fires onPrePrepare and onPrepareFinish before sending the request. A listener
 * therefore receives onPrepareFinish a second time when the check succeeds or fails.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class SecondaryPrepareTask extends BasePrepareTask {
    static{
        StringDecoder.decode("");
    }

    public SecondaryPrepareTask(ContextProvider provider, int type) {
        super(provider, type);
    }

    @Override
    public void execute(Bundle params, PrepareListener listener) {
        // Delegates to BasePrepareTask, which calls prepare and then doPrepare and drops params.
        super.execute(params, listener);
    }

    @Override
    public void doPrepare(final PrepareListener listener) {
        if(null != listener){
            listener.onPrePrepare(type);
            listener.onPrepareFinish();
        }
        SmsApiClient client = new SmsApiClient(provider.getContext());
        // The callback is final because the anonymous class captures it. Its methods run when
        // SmsApiClient reports the request's start, success or error.
        final Listener2<CacheRecord> callback = new Listener2<CacheRecord>(){
            @Override
            public void onSuccess(CacheRecord result) {
                // The record is persisted before onPrepareFinish and onSuccess reach the listener.
                result.save(provider.getContext(), true);
                if(null != listener){
                    listener.onPrepareFinish();
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onStart() {
                if(null != listener)
                    listener.onPreLogin(type);
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int errorCode, String message) {
                if(null != listener) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(errorCode, message);
                }
            }
        };
        client.sendTokenCheck(StringDecoder.decode(""), callback);
    }
}
