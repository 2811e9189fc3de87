/*
 * Decides whether the app runs in an unusual environment. It flags a files directory or a line of
 * a decoded file that contains an entry of RootChecker.SU_PATHS, more than one installed package
 * with the app's own name, a non-zero Android user id, or an unexpected result class from a
 * reflected call. isSuspicious chains the checks with short-circuit OR, so the first true result
 * skips the rest and their logging. Each check catches its own exceptions and then reports false,
 * so a failed read or query counts as not suspicious.
 */
package app.solleza;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import app.crash.util.StringDecoder;
import app.root.RootChecker;
import env.paths.Logger;

public class EnvironmentChecker {
    /**
     * Scans the decoded file line by line and returns true at the first line containing any
     * SU_PATHS entry, logging that entry; entries are tried in array order within each line.
     */
    public final boolean checkMapsFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode("")));
            String line;
            while ((line = reader.readLine()) != null) {
                for (String flag : RootChecker.SU_PATHS) {
                    if (line.contains(flag)) {
                        Logger.log(StringDecoder.decode("") + flag);
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            return false;
        } finally {
            // Runs on every return path, including the early true, and ignores a close failure so
            // it cannot replace the result.
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException ignored) {
            }
        }
        return false;
    }

    public boolean isSuspicious(Context context) {

        boolean suspicious = checkDataPath(context) ||
                checkDualInstall(context) ||
                checkAppUid() ||
                checkMapsFile() ||
                checkReflection();
        // Logs the combined verdict once per call, whether true or false.
        Logger.log(StringDecoder.decode("") + suspicious);
        return suspicious;
    }

    // Flags an unexpected result type of the reflected call
    public final boolean checkReflection() {
        // Loads a class by decoded name, builds it with its public no-argument constructor and
        // calls a public one-String method on it; the result's runtime class name must equal a
        // decoded expected name.
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            Method m = cls.getMethod(StringDecoder.decode(""), String.class);
            Object o = cls.newInstance();
            Object result = m.invoke(o, StringDecoder.decode(""));
            // A null result throws NullPointerException here and is caught below, so a null return
            // counts as not suspicious.
            String className = result.getClass().getName();
            if (!StringDecoder.decode("").equals(className)) {
                Logger.log(StringDecoder.decode("") + className);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final boolean checkDataPath(Context context) {
        String path;
        try {
            // The files directory path is matched by substring against each SU_PATHS entry; the
            // first match logs and returns true.
            path = context.getFilesDir().getPath();
            if (path != null) {
                for (String markPath : RootChecker.SU_PATHS) {
                    if (path.contains(markPath)) {
                        Logger.log(StringDecoder.decode(""));
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    // uid / 100000 is the Android user id; non-zero means a secondary user or profile
    public final boolean checkAppUid() {
        int uid;
        try {
            uid = android.os.Process.myUid();
            // Integer division: uid 10123 gives 0 and passes, uid 1010123 gives 10 and is flagged.
            if (uid / 100000 != 0) {
                Logger.log(StringDecoder.decode(""));
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public final boolean checkDualInstall(Context context) {
        // A null context cannot be queried, so it reports not suspicious.
        if (context == null) return false;
        int count = 0;

        PackageManager pm;
        List<PackageInfo> packageInfos;
        try {
            String packageName = context.getPackageName();
            pm = context.getPackageManager();
            // Counts entries of the installed-package list whose name equals this app's; two or
            // more entries are flagged.
            packageInfos = pm.getInstalledPackages(0);
            for (PackageInfo packageInfo : packageInfos) {
                if (packageName.equals(packageInfo.packageName)) {
                    count++;
                }
            }
            if (count > 1) {
                Logger.log(StringDecoder.decode(""));
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }
}
