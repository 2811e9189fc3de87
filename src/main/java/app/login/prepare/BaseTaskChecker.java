/*
 * Supplies an Activity as the task Context. The constructor casts its argument, so a non-Activity
 * Context throws ClassCastException.
 */
package app.login.prepare;

import android.app.Activity;
import android.content.Context;

public class BaseTaskChecker implements ContextProvider {

    public Activity activity;

    public BaseTaskChecker(Context context){
        activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
