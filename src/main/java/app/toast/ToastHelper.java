package app.toast;

import android.content.Context;
import android.widget.Toast;

import com.quavetia.qksjercts.R;

import app.plugin.info.PluginInfo;

public final class ToastHelper {
    /** Tells the user the plugin's installer has been opened. */
    public static void notifyInstalled(Context context, PluginInfo pluginInfo) {
        Toast.makeText(context, context.getString(R.string.plugin_installing, pluginInfo.title),
                Toast.LENGTH_SHORT).show();
    }
}
