/*
 * Template for prepare tasks. execute ignores its Bundle and calls prepare, which calls the
 * abstract doPrepare. Subclasses either implement doPrepare or override execute to read the
 * params. provider and type are public and set once in the constructor.
 */
package app.login.prepare;

import android.os.Bundle;
import app.sdk.core.SdkCore;

public abstract class BasePrepareTask implements PrepareTask{

    public ContextProvider provider;
    public int type;

    public BasePrepareTask(ContextProvider provider, int type) {
        this.provider = provider;
        this.type = type;
        if (SdkCore.getSession() != null) {
            new Bundle();
        }
    }

    @Override
    public void execute(Bundle params, PrepareListener listener) {
        prepare(listener);
    }

    @Override
    public void prepare(PrepareListener listener){
        doPrepare(listener);
    }

    public abstract void doPrepare(PrepareListener listener);
}
