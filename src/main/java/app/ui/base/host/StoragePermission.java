/*
 * Permission strategy that opens a settings screen for this package and reports success by whether
 * the app is the external storage manager.
 */
package app.ui.base.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.access.permission.handler.DefaultPermissionStrategy;

import app.crash.util.StringDecoder;

public class StoragePermission extends DefaultPermissionStrategy {
    @Override
    public boolean checkPermission(Activity activity) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(Uri.parse(StringDecoder.decode("") + activity.getPackageName()));
        // Request code 1024 tags the result; checkPermission returns true as soon as the screen is
        // launched, not after the user decides.
        activity.startActivityForResult(intent, 1024);
        return true;
    }

    @Override
    public boolean verify(Context context, String permission) {
        return Environment.isExternalStorageManager();
    }
}
