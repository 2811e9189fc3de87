/*
 * Records the heap used and the maximum heap for a crash as short size strings. On an
 * OutOfMemoryError with enough free space on the data partition, it also writes a heap dump to a
 * file from the crash sink and switches the report mode to DUMP.
 */
package app.crash.info;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

import app.crash.CrashContext;
import app.crash.CrashHandler;
import app.crash.util.StringDecoder;

public class MemoryDumper extends CrashHandler {
    /**
     * Divides by 1024 at most twice, truncating each time, and appends a decoded unit. For
     * example, 5,000,000 becomes 4882 and then 4. Values below 1024 get no unit.
     */
    public static String formatBytes(long bytes) {
        String unit = null;
        if (bytes >= 1024) {
            unit = StringDecoder.decode("");
            bytes /= 1024;

            if (bytes >= 1024) {
                unit = StringDecoder.decode("");
                bytes /= 1024;
            }
        }

        StringBuilder builder = new StringBuilder(Long.toString(bytes));
        if (unit != null) {
            builder.append(unit);
        }

        return builder.toString();
    }

    /**
     * A null argument gives false, because equals on a string returns false for null.
     */
    public static boolean isUnknown(String str) {
        return StringDecoder.decode("").equals(str);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    public static long getAvailableBytes() {
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());

        // The long-returning StatFs methods exist from API level 18. Older releases multiply int
        // results that are cast to long first, so the product does not overflow int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return fs.getBlockSizeLong() * fs.getAvailableBlocksLong();
        } else {
            return (long) fs.getBlockSize() * (long) fs.getAvailableBlocks();
        }
    }

    @Override
    public void handle(CrashContext context, Thread t, Throwable e) {
        final long POST_MARGIN = 100 * 1024 * 1024;

        Runtime runtime = Runtime.getRuntime();
        final long usedVmMemory = (long) (runtime.totalMemory() - runtime.freeMemory());
        final long maxVmMemory = (long) (runtime.maxMemory());

        context.getPrefs().putString(StringDecoder.decode(""), formatBytes(usedVmMemory));
        context.getPrefs().putString(StringDecoder.decode(""), formatBytes(maxVmMemory));

        try {
            long availableSdcard = getAvailableBytes();
            // The dump runs only when free space exceeds the used heap plus 100 MiB. For example,
            // 200 MiB of used heap needs more than 300 MiB free.
            boolean sdcardEnough = availableSdcard > (usedVmMemory + POST_MARGIN);
            boolean shouldDump = e instanceof OutOfMemoryError && sdcardEnough;
            if (shouldDump) {
                File heapFile = context.getSink().fileFor(StringDecoder.decode(""));
                // If the dump throws an IOException, the report mode is left unchanged.
                Debug.dumpHprofData(heapFile.getAbsolutePath());
                context.setReportMode(StringDecoder.decode(""), CrashContext.ReportMode.DUMP);
            }
        } catch (IOException ignored) {
        }
    }
}
