/*
 * Defines the prepare and execute contract, plus a Factory that maps an SDK type code to a
 * concrete task. The Context overload chooses the ContextProvider. The provider overload then
 * checks the type with RequestParams and switches on the code.
 */
package app.login.prepare;

import android.content.Context;
import android.os.Bundle;
import app.auth.sign.RequestParams;
import app.config.error.ErrorCodeException;
import app.login.prelogin.LoginPrepareTask;
import app.login.prelogin.LoginStep;
import app.login.prelogin.MobileLoginFragment;
import app.login.prelogin.PhoneLoginFragment;
import app.login.prelogin.PreLoginFragment;
import app.login.prelogin.PrepareLoginStep;
import app.login.prelogin.RetryLoginStep;
import app.login.prelogin.SecondaryPrepareTask;
import app.crash.util.StringDecoder;

public interface PrepareTask {

    void prepare(PrepareListener listener);
    void execute(Bundle params, PrepareListener listener);

    public class Factory{

        public static PrepareTask create(Context context, int sdkType) throws ErrorCodeException {
            final ContextProvider provider;
            // Type 11 wraps the context in DebugLog, which accepts any Context. Every other type
            // uses BaseTaskChecker, which needs an Activity.
            if(sdkType == 11){
                provider = new DebugLog(context);
            }else{
                provider = new BaseTaskChecker(context);
            }
            return create(provider, sdkType);
        }

        // Returns null for a valid type that has no task.
        public static PrepareTask create(ContextProvider provider, final int sdkType) throws ErrorCodeException {
            // An invalid type throws ErrorCodeException carrying the type code, before any task is
            // built.
            if(!RequestParams.isValidType(sdkType)){
                throw new ErrorCodeException(sdkType,
                    StringDecoder.decode(""));
            }
            // For example, 9 yields a LoginPrepareTask, 11 a SecondaryPrepareTask and 3 a
            // MobileLoginFragment. Each case passes the same provider and type code into the
            // constructor.
            switch (sdkType){
                case 11:
                    return new SecondaryPrepareTask(provider, sdkType);
                case 14:
                    return new PhoneLoginFragment(provider, sdkType);
                case 9:
                    return new LoginPrepareTask(provider, sdkType);
                case 15:
                    return new LoginStep(provider, sdkType);
                case 12:
                    return new PrepareLoginStep(provider, sdkType);
                case 3:
                    return new MobileLoginFragment(provider, sdkType);
                case 7:
                    return new RetryLoginStep(provider, sdkType);
                case 8:
                    return new PreLoginFragment(provider, sdkType);
            }
            return null;
        }
    }

}
