package app.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.ScanController;
import app.scan.core.ExternalStorageItem;
import app.scan.core.StorageVolumes;
import app.util2.AppStorageHelper;

/**
 * The package names the cloud rule query asks about: the installed apps, plus the folders under
 * Android/data on the primary storage that belong to no installed app (data left behind).
 */
public final class DeviceInfo {

    public static List<String> getPaths() {
        return AppStorageHelper.listPackageNames(ScanController.getContext());
    }

    public static List<String> getExtraPaths(Context context) {
        List<String> result = new ArrayList<>();
        ExternalStorageItem primary = StorageVolumes.finder.getPrimary(context);
        if (primary == null) {
            return result;
        }
        String[] names = new File(primary.rootPath, "Android/data").list();
        if (names == null) {
            return result;
        }
        List<String> installed = AppStorageHelper.listPackageNames(context);
        for (String name : names) {
            if (name.indexOf('.') > 0 && !installed.contains(name)) {
                result.add(name);
            }
        }
        return result;
    }
}
