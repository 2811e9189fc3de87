/*
 * Abstract DialogController that keeps one predicate each for install, cancel, show and dismiss,
 * plus a creation time. In show it links the Android dialog's cancel, show and dismiss events to
 * those predicates. Subclasses build the Dialog in createDialog and attach createInstallListener
 * to their install button. The static currentDialog remembers the last tracked dialog, so that a
 * later controller built with dismissPrevious can close it before showing its own.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import app.notify.DialogController;
import app.notify.Notifier;
import app.notify.Predicate;
import app.notify.image.AppRegistry;
import app.plugin.info.PluginInfo;

@SuppressLint("LongLogTag")
public abstract class DialogBase implements DialogController {
    /**
     * Shared by all controllers and replaced on each tracked show. It is held weakly so it does
     * not keep a closed dialog or its Activity alive.
     */
    public static WeakReference<Dialog> currentDialog = new WeakReference<>(null);

    public final boolean dismissPrevious;
    public final boolean trackDialog;
    public Predicate<Context> installListener;
    public Predicate<Context> cancelListener;
    public Predicate<Context> showListener;
    public Predicate<Context> dismissListener;
    /**
     * Wall-clock time at construction, exposed through getCreateTime for event bundles.
     */
    public long createTime;

    public DialogBase(boolean dismissPrevious, boolean trackDialog) {
        this.createTime = System.currentTimeMillis();
        this.dismissPrevious = dismissPrevious;
        this.trackDialog = trackDialog;
    }

    public final Predicate<Context> getInstallListener() {
        return installListener;
    }

    public final Predicate<Context> getCancelListener() {
        return cancelListener;
    }

    public final Predicate<Context> getShowListener() {
        return showListener;
    }

    /**
     * Each addOn method replaces any earlier predicate of its kind, because only one of each is
     * stored.
     */
    @Override
    public final void addOnInstall(Predicate<Context> callback) {
        this.installListener = callback;
    }

    @Override
    public final void addOnCancel(Predicate<Context> callback) {
        this.cancelListener = callback;
    }

    @Override
    public final void addOnDismiss(Predicate<Context> callback) {
        this.dismissListener = callback;
    }

    @Override
    public final void addOnShow(Predicate<Context> callback) {
        this.showListener = callback;
    }

    @Override
    public final long getCreateTime() {
        return createTime;
    }

    @Override
    public final Dialog show(Activity activity, PluginInfo info) {
        // Callbacks receive the application context, not the Activity.
        final Context appContext = activity.getApplicationContext();
        Dialog dialog = createDialog(activity, info);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // The provider's notifier, if any, is told before the cancel predicate runs.
                Notifier notifier = AppRegistry.getInstance().getProvider().getNotifier();
                if (notifier != null) {
                    notifier.onCancel();
                }
                getCancelListener().check(appContext);
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                getShowListener().check(appContext);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The dismiss predicate is optional and is skipped when none was added.
                if (dismissListener != null) {
                    dismissListener.check(appContext);
                }
            }
        });

        // The back key cancels the dialog and so reaches the cancel predicate. Touches outside the
        // dialog are ignored.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        if (this.dismissPrevious) {
            // The old dialog must be read before currentDialog is overwritten below. Otherwise
            // this would find the new dialog.
            Dialog prev = currentDialog.get();
            if (prev != null && prev.isShowing()) {
                // A failure to dismiss the old dialog does not stop the new one from showing.
                try {
                    prev.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
        if (this.trackDialog) {
            currentDialog = new WeakReference<>(dialog);
        }
        // Show errors are ignored, and the dialog is returned either way.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        return dialog;
    }


    public abstract Dialog createDialog(Activity activity, PluginInfo info);

    /**
     * Click listener for a subclass's install button. It notifies the provider's notifier, then
     * runs the install predicate with the given context.
     */
    public DialogInterface.OnClickListener createInstallListener(final Context context) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Notifier notifier = AppRegistry.getInstance().getProvider().getNotifier();
                if (notifier != null) {
                    notifier.onInstall();
                }
                getInstallListener().check(context);
            }
        };
    }


}
