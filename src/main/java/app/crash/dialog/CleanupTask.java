/*
 * Runs CacheCleaner.cleanup off the main thread, then replaces the crash dialog with a result
 * dialog: type 3 on success, type 4 on failure. If the activity is finishing, or any step throws,
 * it kills the process.
 */
package app.crash.dialog;

import android.app.Activity;
import android.app.Fragment;
import android.os.AsyncTask;
import android.os.Process;

import app.cache3.Prefs;

import app.crash.util.StringDecoder;

public class CleanupTask extends AsyncTask<Void, Void, Boolean> {

	public Activity activity;
	public CacheData data;

	public CleanupTask(Activity activity, CacheData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public Boolean doInBackground(Void... params) {
		CacheCleaner mgr = new CacheCleaner(activity, data);
		return mgr.cleanup();
	}

	@Override
	public void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		try {
			// A result of true gives type 3, which onCreateDialog builds as the recovered message.
			// False gives type 4, which falls through to the plain crash message.
			int type = result ? 3 : 4;
			if (result) {
				Prefs.clearCounter(activity);
			}

			// show would do nothing for a finishing activity, so the process is ended here
			// instead.
			if (activity.isFinishing()) {
				Process.killProcess(Process.myPid());
				return;
			}

			Fragment frag = activity.getFragmentManager().findFragmentByTag(StringDecoder.decode(""));
			if (null != frag && (frag instanceof CrashDialogFragment))
				((CrashDialogFragment) frag).dismiss();

			CrashDialogFragment.show(activity, type, data);
		} catch (Exception e) {

			// Any exception in the steps above finishes the activity and then kills the process.
			activity.finish();
			Process.killProcess(Process.myPid());
		}
	}

}
