package app.notify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.plugin.info.PluginInfo;

/** A dialog a plugin shows in place of the default one. */
public interface DialogController {
    void addOnInstall(Predicate<Context> callback);

    void addOnCancel(Predicate<Context> callback);

    void addOnDismiss(Predicate<Context> callback);

    void addOnShow(Predicate<Context> callback);

    long getCreateTime();

    Dialog show(Activity activity, PluginInfo info);
}
