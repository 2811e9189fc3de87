/*
 * Receives a prepare task's progress as its steps run. In the shown tasks, onSuccess gets the
 * record after it has been saved.
 */
package app.login.prepare;

import app.config.model.CacheRecord;

public interface PrepareListener {
	void onPrePrepare(int type);
	void onSuccess(CacheRecord record);
	void onPrepareFinish();
	void onPreLogin(int type);
	void onLoginFailed(int errorCode, String message);
}
