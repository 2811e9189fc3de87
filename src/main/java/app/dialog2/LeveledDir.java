/*
 * DialogBase subclass whose dialog is a DownloadProgressDialog with a title, a data URL, an
 * install button and an icon. The provider's drawable, if any, is set at once. The loader cache
 * then loads iconUrl and puts the bitmap in place on the UI thread. Both success (1) and failure
 * (0) are reported against the creation time. A static Handler lets other code move or close the
 * most recent progress dialog by sending messages.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import app.notify.image.AppRegistry;
import app.notify.ImageManager;
import app.plugin.info.PluginInfo;

import app.image.cache2.AppConfig2;
import app.image.cache2.EventBundles;
import java.lang.ref.WeakReference;

@SuppressLint("LongLogTag")
public class LeveledDir extends DialogBase {

    /**
     * Most recently created progress dialog and the only one the handler updates; each
     * createDialog replaces it. It is held weakly, as DialogBase.currentDialog is, so a dismissed
     * dialog and its Activity can be collected.
     */
    public static WeakReference<DownloadProgressDialog> currentProgress = new WeakReference<>(null);

    public static DownloadProgressDialog getCurrentProgress() {
        return currentProgress.get();
    }

    public LeveledDir(boolean hideCurrent, boolean trackDialog) {
        super(hideCurrent, trackDialog);
    }


    /**
     * Message 666 sets progress from the Bundle int "num". A missing key reads as 0. Message 250
     * dismisses the dialog. Other codes, or an already-collected dialog, do nothing.
     */
    public static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 666 && getCurrentProgress() != null) {
                final Bundle bundle = msg.getData();
                int num = bundle.getInt("num");
                getCurrentProgress().setProgress(num);
            }

            if (msg.what == 250 && getCurrentProgress() != null) {
                getCurrentProgress().dismiss();
            }
        }
    };


    @Override
    public Dialog createDialog(final Activity activity, final PluginInfo info) {
        final Context context = activity.getApplicationContext();
        DownloadProgressDialog progress = new DownloadProgressDialog(activity);
        progress.setUrl(info.dataUrl);
        progress.setTitleText(info.title);
        // The install button runs the install predicate with the application context, not the
        // Activity.
        progress.setPositiveButton(info.positiveText, true, createInstallListener(context));
        final ImageView appIcon = progress.getIconView();

        // Registered before the icon loads, so handler messages reach this dialog straight away,
        // even before it is shown.
        currentProgress = new WeakReference<>(progress);
        Drawable icon = AppRegistry.getInstance().getProvider().getIcon(context);
        if (icon != null) {
            progress.setIcon(icon);
        }
        ImageManager imgManager = AppRegistry.getInstance().getProvider().getLoaderCache();
        if (imgManager != null) {
            imgManager.load(activity, info.iconUrl, new ImageManager.ImageCallback() {
                @Override
                public void onLoaded(final Bitmap bitmap) {
                    // The callback thread is not assumed to be the UI thread, so the report and
                    // the view changes are posted there. The success report is sent only when that
                    // runnable runs.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppConfig2.report(67305333,
                                    EventBundles.buildImagePreloadBundle(getCreateTime(),
                                            info.iconUrl, 1), true);
                            appIcon.setImageBitmap(bitmap);
                            appIcon.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public void onFailed(String e) {
                    // Failure only reports and leaves the icon view as it is.
                    AppConfig2.report(67305333,
                            EventBundles.buildImagePreloadBundle(getCreateTime(),
                                    info.iconUrl, 0), true);
                }
            });
        }
        // The info is marked shown when the dialog is built, not when it appears.
        info.markShown();
        return progress;
    }


}
