/*
 * Builds the list of camera folder paths across every storage volume the finder reports. It is the
 * initializer behind ScanPaths.CAMERA_DIRS, so this code runs at most once: the first time that
 * Lazy's value is read. Its result is then reused.
 */
package app.cleaner.scan;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import app.clean.ScanController;
import app.scan.core.ExternalStorageItem;
import app.scan.core.StorageVolumes;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraPaths extends Lambda implements Function0 {
    public static final CameraPaths INSTANCE = new CameraPaths();

    public CameraPaths() {
        super(0);
    }

    @Override
    public Object invoke() {
        Context context = ScanController.getContext();
        Iterable volumes = StorageVolumes.finder.getStorageVolumes(context);
        ArrayList<String> paths = new ArrayList<>();

        Iterator iterator = volumes.iterator();
        while (iterator.hasNext()) {
            ExternalStorageItem it = (ExternalStorageItem) iterator.next();
            // Volumes whose path is null or empty are skipped. Each other volume adds seven
            // entries. Six join the volume path to a suffix with no separator added, so "/x/"
            // gives "/x/DCIM/Camera". The seventh is the fixed relative "DCIM/Camera/", which
            // appears once for each such volume.
            if (!TextUtils.isEmpty(it.path)) {
                paths.add(Intrinsics.stringPlus(it.path, "Camera"));
                paths.add(Intrinsics.stringPlus(it.path, "100MEDIA"));
                paths.add(Intrinsics.stringPlus(it.path, "100ANDRO"));
                paths.add(Intrinsics.stringPlus(it.path, "DCIM/Camera"));
                paths.add(Intrinsics.stringPlus(it.path, "DCIM/100MEDIA"));
                paths.add(Intrinsics.stringPlus(it.path, "DCIM/100ANDRO"));
                paths.add("DCIM/Camera/");
            }
  }

        return paths;
  }
}
