package app.dialog2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import app.plugin.info.PluginInfo;

/** The install prompt of a plugin built into the app: its title and the install button. */
public class BuiltInDialog extends DialogBase {

    public BuiltInDialog(boolean dismissPrevious, boolean trackDialog) {
        super(dismissPrevious, trackDialog);
    }

    @Override
    public Dialog createDialog(Activity activity, PluginInfo info) {
        return new AlertDialog.Builder(activity)
                .setTitle(info.title)
                .setPositiveButton(info.positiveText, createInstallListener(activity.getApplicationContext()))
                .create();
    }
}
