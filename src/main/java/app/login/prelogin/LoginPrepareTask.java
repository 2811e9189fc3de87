/*
 * Sends one SMS request built from a Bundle and reports its progress and result to a
 * PrepareListener. execute overrides the base chain, so doPrepare is not reached through it. The
 * listener first gets onPrePrepare, then onPreLogin when the request starts. After that it gets
 * onPrepareFinish followed by either onSuccess or onLoginFailed.
 */
package app.login.prelogin;

import android.os.Bundle;
import app.config.model.CacheRecord;
import app.login.prepare.BasePrepareTask;
import app.login.prepare.ContextProvider;
import app.login.prepare.PrepareListener;
import app.net.request.callback.Listener2;
import app.crash.util.StringDecoder;

public class LoginPrepareTask extends BasePrepareTask {

    static{
        StringDecoder.decode("");
    }

    public LoginPrepareTask(ContextProvider provider, int type) {
        super(provider, type);
    }

    @Override
    public void doPrepare(final PrepareListener listener) {

    }

    @Override
    public void execute(Bundle params, final PrepareListener listener) {
        // The listener may be null, so every callback in this method checks it first.
        if(null != listener)
            listener.onPrePrepare(type);
        // With a null Bundle the task ends at once: the listener gets onPrePrepare and
        // onPrepareFinish, no request is sent, and neither success nor failure is reported.
        if(params == null){
            if(null != listener)
                listener.onPrepareFinish();
            return;
        }
        String phone = params.getString(StringDecoder.decode(""));
        SmsApiClient client = new SmsApiClient(provider.getContext());
        // The literal 9 is the same type code that Factory maps to this class.
        client.sendIntRequest(phone, 9, new Listener2<CacheRecord>(){
            @Override
            public void onSuccess(CacheRecord result) {
                // The record is saved before the listener is notified.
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
        });
    }
}
