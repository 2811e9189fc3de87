/*
 * Looks for signs of method hooking in three ways: a class named by AccountRepository.HOOK_CLASS
 * that the system class loader can load, frames of the throwable given to the constructor, and
 * matching lines of a per-process file built from the current pid. isHooked chains them with
 * short-circuit OR, so later checks run only while earlier ones return false. checkStackTrace
 * judges only the frames that the stored throwable captured.
 */
package app.solleza;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.core.security.constants.AccountRepository;
import app.crash.util.StringDecoder;
import app.device.util.ByteUtils;
import env.paths.Logger;

public class HookDetector {
    /**
     * Set once in the constructor; checkStackTrace reads its frames.
     */
    public final Throwable throwable;

    public HookDetector(Throwable throwable) {
        this.throwable = throwable;
    }

    /**
     * Each frame's text is searched for the decoded HOOK_FRAME and for a second decoded marker;
     * all frames are visited even after a hit.
     */
    public final boolean checkStackTrace() {
        boolean hookFound = false;
        boolean executeFound = false;
        boolean isExactlyAtCradle = false;

        try {
            StackTraceElement[] stackTrace = throwable.getStackTrace();
            if (stackTrace != null) {
                for (int i = 0, j = stackTrace.length; i < j; i++) {
                    StackTraceElement stackTraceElement = stackTrace[i];
                    String element = stackTraceElement.toString();
                    if (element.contains(ByteUtils.decodeString(AccountRepository.HOOK_FRAME))) {
                        Logger.logDebug(StringDecoder.decode(""));
                        hookFound = true;
                    }
                    if (element.contains(StringDecoder.decode(""))) {
                        executeFound = true;
                        // Index length-1 is the bottom of the stack, the outermost caller; with 5
                        // frames the marker must be at i = 4.
                        if (stackTrace.length - 1 == i) {
                            isExactlyAtCradle = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            // A null throwable fails here and leaves all three flags false, so the method returns
            // true.
            e.printStackTrace();
        }

        Logger.logDebug(StringDecoder.decode("") + (hookFound ? 1 : 0) + StringDecoder.decode("") + executeFound + StringDecoder.decode("") + isExactlyAtCradle);

        // Suspicious unless the expected frame is the last one in the trace
        return hookFound || !executeFound || !isExactlyAtCradle;
    }

    public boolean checkProcMaps() {
        Set<String> hs = new HashSet<>();
        try {
            // The path is a decoded prefix, the current pid and a decoded suffix.
            String fname = StringDecoder.decode("") + android.os.Process.myPid() + StringDecoder.decode("");

            BufferedReader br = new BufferedReader(new FileReader(fname));

            String line;

            while ((line = br.readLine()) != null) {
                // Keeps lines ending in either decoded suffix whose lower-case form holds a
                // decoded marker; Locale.ROOT keeps the case mapping independent of the device
                // language.
                if (line.endsWith(StringDecoder.decode("")) || line.endsWith(StringDecoder.decode(""))) {
                    if (line.toLowerCase(Locale.ROOT).contains(StringDecoder.decode(""))) {
                        hs.add(line);
                    }
                }

            }

        } catch (Exception e) {
            // If the file cannot be read the set stays empty and the check reports false.
            e.printStackTrace();
        }

        if (!hs.isEmpty()) {
            return true;
        }

        return false;
    }

    public final boolean isHookClassPresent() {
        boolean injectionFound = false;
        try {
            // A successful load means the class is present.
            ClassLoader.getSystemClassLoader().loadClass(ByteUtils.decodeString(AccountRepository.HOOK_CLASS));
            injectionFound = true;

        } catch (Exception exception) {
            // Only ClassNotFoundException counts as absence; any other Exception counts as
            // present, while Errors are not caught here.
            if (!(exception instanceof ClassNotFoundException)) {
                injectionFound = true;
            }
        }

        return injectionFound;
    }

    public boolean isHooked() {
        return isHookClassPresent() || checkStackTrace() || checkProcMaps();
    }
}
