package app.cache.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The downloaded plugin APKs, one file each under the files folder's "plugins", and whether one
 * is worth installing: a readable archive newer than the installed package (or any, when forced).
 */
public final class PluginLoader {
    public static volatile PluginLoader instance;

    public final Context context;
    public final File dir;

    public PluginLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.dir = new File(this.context.getFilesDir(), "plugins");
    }

    public static PluginLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (PluginLoader.class) {
                if (instance == null) {
                    instance = new PluginLoader(context);
                }
            }
        }
        return instance;
    }

    public File getFile(String name) {
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    public boolean shouldInstall(String packageName, File apk, boolean force) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), 0);
        if (archive == null) {
            return false;
        }
        if (force) {
            return true;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, 0);
            return archive.versionCode > installed.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
