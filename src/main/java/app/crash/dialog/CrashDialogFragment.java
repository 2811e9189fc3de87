/*
 * Shows the crash-recovery dialogs and carries out the button the user picks. show packs the
 * CacheData and a dialog type into the fragment arguments. onCreate reads them back, falling back
 * to saved state, and onCreateDialog picks one of three builders by type. Choosing OK in the
 * restart prompt swaps in the exit dialog and starts CleanupTask, which later shows the type 3 or
 * 4 result dialog. The other buttons relaunch the app, kill the process or finish the activity.
 */
package app.crash.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import org.crashrecovery.service.CrashDetailsActivity;

import app.cache3.CacheManager;
import app.cache3.FileCache;
import app.cache3.Prefs;

import app.crash.util.StringDecoder;

import app.crash.ResourceIds;

public class CrashDialogFragment extends DialogFragment {

	public CacheData data;
	// 1 = restart prompt, 2 = shown while cleanup runs, 3 = cleanup succeeded, other = cleanup failed
	public int type;

	/**
	 * Static wrapper that the button listeners call with CrashDialogFragment.this.
	 */
	public static void finishAndKill(CrashDialogFragment instance) {
		instance.exitApp();
	}

	public static void showRestart(Activity activity, CacheData data) {
		show(activity, 1, data);
	}

	public static void showExit(Activity activity, CacheData data) {
		show(activity, 2, data);
	}

	/**
	 * Skips clearing resId when it is null. The stale-file and flag clearing always run before the
	 * kill.
	 */
	public static void restartProcess(final Context ctx,
			final FileCache resId) {

		// Clears cached state in the background, then kills the process
		new Thread(new Runnable() {

			@Override
			public void run() {

				if (null != resId)
					resId.clearDir();
				CacheManager.clearStaleFiles(ctx);
				Prefs.clearFlags(ctx);
				try {
					// An interruption only cuts the wait short; the process is killed either way.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
				}

				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}).start();

	}

	public static CacheData getData(CrashDialogFragment instance) {
		return instance.data;
	}

	/**
	 * Does nothing for a null or finishing activity. The fragment tag ends with the type, so for
	 * type 1 it is the decoded tag string followed by "1".
	 */
	public static void show(Activity activity, int type, CacheData data) {

		if (null != activity && !activity.isFinishing()) {
			CrashDialogFragment dialog = new CrashDialogFragment();
			Bundle b = new Bundle();
			b.putParcelable(StringDecoder.decode(""), data);
			b.putInt(StringDecoder.decode(""), type);
			dialog.setArguments(b);
			dialog.show(activity.getFragmentManager(), StringDecoder.decode("") + type);
		}
	}

	@Override
	public void dismiss() {

		// Allows dismissal after the activity has saved its state, as happens when CleanupTask's
		// onPostExecute runs late, without an IllegalStateException.
		dismissAllowingStateLoss();
	}

	public final void exitApp() {
		getActivity().finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Returns null when there is no activity or data, and onCreateDialog then exits the process.
	 */
	public final Dialog buildRestartDialog() {
		final Activity activity = getActivity();
		if (null == activity)
			return null;
		if (null == data)
			return null;

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(ResourceIds.titleId);
		builder.setMessage(getString(ResourceIds.resId1, data.type));
		builder.setPositiveButton(ResourceIds.okId,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The exit dialog is shown before the cleanup starts, so it stays up while
						// CleanupTask runs until its result dialog replaces it.
						dismiss();
						Prefs.saveFlag(getActivity(), true);
						CrashDialogFragment.showExit(activity, data);
						new CleanupTask(activity, data).execute();
					}
				});
		builder.setNeutralButton(getString(ResourceIds.detailsId),
				new DialogInterface.OnClickListener() {
					@Override
					@SuppressLint("NewApi")
					public void onClick(
							DialogInterface dialog,
							int which) {
						// Opens CrashDetailsActivity, passing data.type as the extra.
						Intent i = new Intent(getActivity(),
								CrashDetailsActivity.class);
						i.putExtra(StringDecoder.decode(""), data.type);
						startActivity(i);
					}
				});
		builder.setNegativeButton(ResourceIds.cancelId,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// restartProcess clears the caches and kills the process on a background
						// thread while the activity finishes here.
						dismiss();
						restartProcess(activity, data.resId);
						getActivity().finish();
					}
				});
		return builder.create();

	}

	/**
	 * isRecovered is true only for type 3 and selects the resId2 message; every other type uses
	 * crashMsgId.
	 */
	public final Dialog buildCrashDialog(boolean isRecovered) {
		final Activity activity = getActivity();
		if (null == activity)
			return null;
		if (null == data)
			return null;

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(ResourceIds.titleId);
		builder.setMessage(getString(
				isRecovered ? ResourceIds.resId2
						: ResourceIds.crashMsgId, data.type));
		builder.setPositiveButton(ResourceIds.restartId,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dismiss();
						Context ctx = activity;
						// A null launch intent or a failed start is swallowed, so finishAndKill
						// below still runs.
						try {
							Intent mStartActivity = ctx.getPackageManager()
									.getLaunchIntentForPackage(ctx.getPackageName());
							mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							ctx.startActivity(mStartActivity);
						} catch (Exception e) {
						}
						finishAndKill(CrashDialogFragment.this);
					}
				});
		builder.setNegativeButton(ResourceIds.closeId, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dismiss();
						finishAndKill(CrashDialogFragment.this);
					}
				});
		return builder.create();

	}

	/**
	 * Needs no CacheData; its only button finishes the activity without killing the process.
	 */
	public final Dialog buildExitDialog() {
		final Activity activity = getActivity();
		if (null == activity)
			return null;

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(ResourceIds.titleId);
		builder.setMessage(ResourceIds.exitMsgId);
		builder.setNegativeButton(ResourceIds.quitId,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dismiss();
						getActivity().finish();
					}
				});
		return builder.create();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are read first. The saved-state bundle is consulted only when they gave no
		// data.
		Bundle b = getArguments();
		if (null != b) {
			data = b.getParcelable(StringDecoder.decode(""));
			type = b.getInt(StringDecoder.decode(""));
		}

		if (null == data && null != savedInstanceState) {
			Bundle barg = savedInstanceState.getBundle(StringDecoder.decode(""));
			if (null != barg) {
				data = barg.getParcelable(StringDecoder.decode(""));
				type = barg.getInt(StringDecoder.decode(""));
			}
		}

		// Without data there is nothing to show, so the activity is finished, or the VM exits if
		// no activity is attached.
		if (null == data) {
			Activity activity = getActivity();
			if (null != activity)
				activity.finish();
			else
				System.exit(0);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The values go into a nested bundle, which onCreate unpacks when the arguments lack data.
		Bundle b = new Bundle();
		b.putParcelable(StringDecoder.decode(""), data);
		b.putInt(StringDecoder.decode(""), type);
		outState.putBundle(StringDecoder.decode(""), b);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dlg;
		if (1 == type)
			dlg = buildRestartDialog();
		else if (2 == type)
			dlg = buildExitDialog();
		else
			dlg = buildCrashDialog(3 == type);
		// Back presses and outside taps cannot dismiss the dialog, so the user has to choose a
		// button.
		setCancelable(false);

		// A null dialog comes from a builder that had no activity or data.
		if (null == dlg)
			System.exit(0);

		return dlg;
	}
}
