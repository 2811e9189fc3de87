/*
 * Builds, wires and shows an install prompt for a PluginInfo. showDialog calls createChecker, then
 * setupChecker, then show on the result. createChecker uses BuiltInDialog for built-in info;
 * otherwise it asks the registry's provider, and falls back to LeveledDir when the provider
 * returns null. setupChecker wraps the caller's install and cancel predicates so that each click
 * also sends an event bundle, and it registers a show predicate. The setup must happen before
 * show, because a DialogBase fires its show predicate as soon as the dialog appears.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import app.device.util.DeviceEnvironment;

import app.notify.DialogController;
import app.notify.Predicate;
import app.notify.image.AppRegistry;
import app.plugin.info.PluginInfo;
import app.cache.download.PluginLoader;
import app.cache.download.SettingsStore;

import app.image.cache2.AppConfig2;
import app.image.cache2.EventBundles;

import app.plugin.base.BasePlugin;

public class AppInfoProvider {

    public static Dialog showDialog(final Activity activity, final PluginInfo appInfo, String pkgName,
                                    final Predicate<Context> onInstallListener,
                                    final Predicate<Context> onCancelListener) {
        // Passing true for trackDialog makes the provider path use createActivityDialog rather
        // than createDialog.
        DialogController checker = createChecker(activity, appInfo, true);
        setupChecker(checker, activity, pkgName, onInstallListener, onCancelListener, appInfo);
        // For DialogBase controllers, show swallows display errors, so a non-null result does not
        // prove the dialog appeared.
        Dialog dialog = checker.show(activity, appInfo);
        return dialog;
    }

    public static DialogController createChecker(
            Activity activity, PluginInfo info, boolean trackDialog) {
        DialogController checker;
        if (info.isBuiltIn()) {
            checker = new BuiltInDialog(!trackDialog, true);
        } else {

            BasePlugin provider = AppRegistry.getInstance().getProvider();
            checker = trackDialog ?
                    provider.createActivityDialog(activity, info) :
                    provider.createDialog(activity, info);
            // A null from the provider means it has no custom dialog for this info, so the generic
            // progress dialog is used. It gets dismissPrevious = !trackDialog and always tracks
            // itself.
            if (checker == null) {
                checker = new LeveledDir(!trackDialog, true);
            }
        }
        return checker;
    }

    public static void setupChecker(
            DialogController checker,
            final Context context,
            final String pkgNameStr,
            final Predicate<Context> onInstallListener,
            final Predicate<Context> onCancelListener,
            final PluginInfo info) {
        // Every bundle this checker sends carries this one timestamp, which ties its show and
        // click events together.
        final long createTime = checker.getCreateTime();

        final File pluginFile = PluginLoader.getInstance(context).getFile(info.packageName);

        String pkgNameStr1;
        final String deepLine;
        // Picks the link and label sent with each click. Google Play, plugin-type and
        // download-page entries send downloadUrl with the labels "gp", "webview" and "dp". The
        // other cases prefer the local plugin file. For example, a remote entry whose loader file
        // is /x/a.apk sends that path, labelled "install" or "non_install" by
        // DeviceEnvironment.isInstalled. With no local file, downloadUrl is sent.
        if (info.isGooglePlay()) {
            deepLine = info.downloadUrl;
            pkgNameStr1 = "gp";
        } else if (info.isPluginType()) {
            deepLine = info.downloadUrl;
            pkgNameStr1 = "webview";
        } else if (info.isDownloadPage()) {
            deepLine = info.downloadUrl;
            pkgNameStr1 = "dp";
        } else if (info.isRemote() || info.isDisabled()) {
            deepLine = pluginFile == null ? info.downloadUrl : pluginFile.getAbsolutePath();
            if (DeviceEnvironment.isInstalled(context)) {
                pkgNameStr1 = "install";
            } else {
                pkgNameStr1 = "non_install";
            }
        } else {
            deepLine = pluginFile == null ? info.downloadUrl : pluginFile.getAbsolutePath();
            pkgNameStr1 = "unknown";
        }
        // The anonymous predicates below capture this final copy of the label.
        final String pkgNameStr2 = pkgNameStr1;
        // The package name is saved before the caller's listener runs. The listener's boolean is
        // reported as 1 or 0 and then returned unchanged. If the listener throws, nothing is
        // reported.
        Predicate<Context> onInstalled = new Predicate<Context>() {
            @Override
            public boolean check(Context context) {
                SettingsStore.saveSetting(context, info.packageName);
                int b = onInstallListener.check(context) ? 1 : 0;
                AppConfig2.report(67305333,
                        EventBundles.buildClickBundle(createTime,
                                pkgNameStr,
                                pkgNameStr2,
                                "dialog",
                                "install",
                                b,
                                deepLine,
                                info.versionCode,
                                info.packageName,
                                info.getInstallState(context)
                        ), true);
                return b != 0;
            }
        };
        // Runs the same cancel listener and reports the same "cancel" action as onCanceled. This
        // one is attached to the dismiss slot.
        Predicate<Context> onDismiss = new Predicate<Context>() {
            @Override
            public boolean check(Context context) {
                int b = onCancelListener.check(context) ? 1 : 0;
                AppConfig2.report(67305333,
                        EventBundles.buildClickBundle(createTime,
                                pkgNameStr,
                                pkgNameStr2,
                                "dialog",
                                "cancel",
                                b,
                                deepLine,
                                info.versionCode,
                                info.packageName,
                                info.getInstallState(context)
                        ), true);
                return b != 0;
            }
        };
        Predicate<Context> onCanceled = new Predicate<Context>() {
            @Override
            public boolean check(Context context) {
                int b = onCancelListener.check(context) ? 1 : 0;
                AppConfig2.report(67305333,
                        EventBundles.buildClickBundle(createTime,
                                pkgNameStr,
                                pkgNameStr2,
                                "dialog",
                                "cancel",
                                b,
                                deepLine,
                                info.versionCode,
                                info.packageName,
                                info.getInstallState(context)
                        ), true);
                return b != 0;
            }
        };
        checker.addOnInstall(onInstalled);
        checker.addOnCancel(onCanceled);
        checker.addOnDismiss(onDismiss);
        // The show event carries only the timestamp, the caller's package string and "dialog". It
        // always returns true.
        checker.addOnShow(new Predicate<Context>() {
            @Override
            public boolean check(Context context) {
                AppConfig2.report(67305333,
                        EventBundles.buildShowBundle(createTime,
                                pkgNameStr,
                                "dialog"), true);
                return true;
            }
        });
    }

}
