/*
 * Holds scan-wide path constants. One is a document-tree URI for the Android/data folder on
 * primary storage. The other is the camera folder list, which CameraPaths computes the first time
 * CAMERA_DIRS.getValue() is called; the list is then cached.
 */
package app.cleaner.scan;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScanPaths {

    public static final Companion INSTANCE = new Companion();
    public static final Uri DATA_URI;

    /**
     * 相机应用的路径
     */
    public static final Lazy<ArrayList<String>> CAMERA_DIRS;

    static {
        Uri parse = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
        Intrinsics.checkNotNullExpressionValue(parse, "parse(\"content://com.and…rimary%3AAndroid%2Fdata\")");
        DATA_URI = parse;
        CAMERA_DIRS = LazyKt.lazy(CameraPaths.INSTANCE);
  }

    /**
     * 伴生
     */
    public static final class Companion {
  }
}
