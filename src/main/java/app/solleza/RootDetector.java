/*
 * Decides whether the device is rooted. It checks for installed packages from
 * RootChecker.ROOT_PACKAGES or RootChecker.extraPaths, a file named RootChecker.BASE_PATH or a
 * decoded name in the RootChecker.getPathDirs directories, and output from executed commands. It
 * also matches command output listing mounts and a decoded tag in Build.TAGS. isRooted runs the
 * checks in a fixed order with short-circuit OR and returns true at the first hit. The two line
 * readers run a decoded command and split its output on newlines for the mount checks. The package
 * checks go through checkPackages and need the Context.
 */
package app.solleza;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

import app.crash.util.StringDecoder;
import app.root.RootChecker;
import env.paths.Logger;

public class RootDetector {

    /**
     * Used only by checkPackages; when null, every package check reports false.
     */
    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }

    //Var olan su yu bul
    public final boolean checkSuBinary() {
        // Runs a decoded program with BASE_PATH as its argument; any line printed on stdout counts
        // as root.
        Process process = null;
        boolean rooted = false;
        try {
            // Executes the command.
            process = Runtime.getRuntime().exec(new String[]{StringDecoder.decode(""), RootChecker.BASE_PATH});

            // Reads stdout.
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            // True if the command printed a line, false otherwise.
            rooted = in.readLine() != null;

        } catch (Throwable t) {
            //catch it and just assume we do not have root
        } finally {
            // Ends the child process on both the success and the failure path.
            if (process != null) {
                process.destroy();
            }
        }
        return rooted;
    }

    //Dizinlerde dosya kontrolu
    public final boolean checkSuFiles() {
        boolean rooted = false;

        // One lookup through checkBinaryExists, true if the decoded name exists in any PATH
        // directory.
        rooted |= checkBinaryExists(StringDecoder.decode(""));

        return rooted;
    }

    //Ada göre uygulama kontrolu
    public final boolean checkRootPackages(String[] paketler) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and addAll on
        // it would throw UnsupportedOperationException.
        List<String> PACKAGES = new ArrayList<>(
                Arrays.asList(RootChecker.ROOT_PACKAGES)
        );

        // Null or empty extras leave only the default list.
        if (paketler != null && paketler.length > 0) {
            PACKAGES.addAll(
                    Arrays.asList(paketler)
            );
        }

        return checkPackages(PACKAGES);
    }

    //Bu ad ile bir paket var mı
    public final boolean checkPackages(List<String> paketler) {

        // Does not stop at the first hit: every installed name is tried and logged.
        boolean rooted = false;

        if (context == null) {
            return false;
        }

        PackageManager packageManager = context.getPackageManager();

        for (String packages : paketler) {
            try {
                // NameNotFoundException means the package is absent or not visible; any other
                // runtime exception propagates to the caller.
                packageManager.getPackageInfo(packages, 0);
                Logger.log(packages + StringDecoder.decode(""));
                rooted = true;

            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }

        return rooted;
    }

    public final String[] readCommandLines() {

        try {

            // Reads the first token delimited by a decoded pattern and splits it on newlines for
            // checkMountInfo.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));

            InputStream stream = process.getInputStream();

            if (stream == null) {
                return null;
            }

            Scanner scanner = new Scanner(stream);

            String content = scanner.useDelimiter(StringDecoder.decode("")).next();

            return content.split("\n");

        } catch (IOException | NoSuchElementException ignore) {
            // A failed exec or empty output (next() throws NoSuchElementException) ends here, and
            // the method returns null, which callers treat as no finding.
            Logger.logException(ignore);
        }

        return null;
    }

    public final String[] readMountLines() {

        try {

            // Same steps with a different decoded command; its lines feed checkWritableMounts.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));

            InputStream stream = process.getInputStream();

            if (stream == null) {
                return null;
            }

            Scanner scanner = new Scanner(stream);
            String content = scanner.useDelimiter(StringDecoder.decode("")).next();

            return content.split("\n");

        } catch (IOException | NoSuchElementException ignore) {
            Logger.logException(ignore);
        }

        return null;
    }

    /**
     * Tests the name in every directory from getPathDirs, logging each hit without stopping early.
     */
    public final boolean checkBinaryExists(String name) {

        boolean result = false;

        String[] suDirs = RootChecker.getPathDirs();

        for (String dir : suDirs) {
            String path = dir + name;
            File file = new File(dir, name);

            if (file.exists()) {
                Logger.log(path + StringDecoder.decode(""));
                result = true;
            }
        }

        return result;
    }

    public final boolean checkWritableMounts() {

        String[] lines = readMountLines();

        if (lines == null) {
            return false;
        }

        boolean result = false;
        int apiVersion = Build.VERSION.SDK_INT;

        for (String line : lines) {
            // Fields are split on single spaces. Above API 23 a line needs 6 fields, with the
            // mount point at index 2 and the options at index 5. At 23 or below it needs 4, with
            // indexes 1 and 3.
            String[] args = line.split(" ");

            // Mount line layout differs above API 23
            if (apiVersion <= 23 && args.length < 4 ||
                    apiVersion > 23 && args.length < 6) {
                // Short lines are logged and skipped, not treated as a match.
                Logger.log(StringDecoder.decode("") + line);
                continue;
            }

            String mountPoint;
            String mountOptions;

            if (apiVersion > 23) {
                mountPoint = args[2];
                mountOptions = args[5];
            } else {
                mountPoint = args[1];
                mountOptions = args[3];
            }

            for (String pathToCheck : RootChecker.SYSTEM_PATHS) {
                if (mountPoint.equalsIgnoreCase(pathToCheck)) {

                    if (Build.VERSION.SDK_INT > 23) {
                        // Above API 23 two decoded substrings are removed from the options before
                        // they are split.
                        mountOptions = mountOptions
                                .replace(StringDecoder.decode(""), "")
                                .replace(StringDecoder.decode(""), "");
                    }

                    // A matching option sets the result and breaks only this option loop, so the
                    // other system paths and lines are still checked and logged.
                    for (String opt : mountOptions.split(StringDecoder.decode(""))) {

                        if (opt.equalsIgnoreCase(StringDecoder.decode(""))) {
                            Logger.logFound(pathToCheck + StringDecoder.decode("") + line);
                            result = true;
                            break;
                        }
                    }
                }
            }
        }

        return result;
    }

    public final boolean checkMountInfo() {

        // Maps each decoded pattern to a decoded value; a line counts when it holds the pattern
        // and also that value wrapped in a decoded prefix and suffix.
        Map<String, String> map = new HashMap<>();

        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));

        String[] lines = readCommandLines();

        if (lines == null) {
            return false;
        }

        boolean result = false;

        for (String line : lines) {

            for (String pattern : map.keySet()) {

                if (line.contains(pattern)) {

                    String mount = StringDecoder.decode("") + map.get(pattern) + StringDecoder.decode("");

                    if (line.contains(mount)) {
                        Logger.logFound(pattern + StringDecoder.decode("") + mount + StringDecoder.decode(""));
                        // No early return: every line and pattern is scanned so every match is
                        // logged.
                        result = true;
                    }
                }
            }
        }

        return result;
    }

    public final boolean checkDefaultRootPackages() {
        // Null extras mean only RootChecker.ROOT_PACKAGES is checked.
        return checkRootPackages(null);
    }

    public final boolean checkDefaultExtraPackages() {
        // Null extras mean only RootChecker.extraPaths is checked.
        return checkExtraRootPackages(null);
    }

    public boolean isRooted() {

        try {

            // Package and file checks come before the checks that execute commands; the first true
            // result skips the rest.
            if (checkDefaultRootPackages() ||
                    checkDefaultExtraPackages() ||
                    checkBinaryExists(RootChecker.BASE_PATH) ||
                    checkMountInfo() ||
                    checkWritableMounts() ||
                    hasTestKeys() ||
                    checkSuBinary() ||
                    checkSuFiles()) {
                return true;
            }

            return false;
        } catch (Exception e) {
            // An exception from any check stops the chain, and the method reports not rooted.
            e.printStackTrace();
        }
        return false;
    }

    public final boolean checkExtraRootPackages(String[] paketler) {

        ArrayList<String> PACKAGES = new ArrayList<>();

        // Starts from an empty list, so adding the extras is allowed.
        PACKAGES.addAll(Arrays.asList(RootChecker.extraPaths));

        if (paketler != null && paketler.length > 0) {
            PACKAGES.addAll(Arrays.asList(paketler));
        }

        return checkPackages(PACKAGES);
    }

    public final boolean hasTestKeys() {
        String tags = Build.TAGS;
        // Build.TAGS may be null, which counts as no match; otherwise a substring match on the
        // decoded tag.
        return tags != null && tags.contains(StringDecoder.decode(""));
    }
}
