/*
 * Reports the size of the data partition and the space available at a path, each worked out from
 * StatFs as block size times block count. Both methods use the long getters from API 18 on and
 * fall back to the int getters if those throw. Failures are swallowed, so the caller sees zero
 * bytes and no exception.
 */
package app.device.util;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {

    public static long getTotalBytes() {
        File dataDir = Environment.getDataDirectory();
        // This StatFs is built outside the try, so an exception here reaches the caller.
        StatFs stat = new StatFs(dataDir.getPath());

        long blockSize = 0L;
        long blockCount = 0L;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    blockSize = stat.getBlockSizeLong();
                    blockCount = stat.getBlockCountLong();
                } catch (Throwable ignored) {
                    blockSize = (long) stat.getBlockSize();
                    blockCount = (long) stat.getBlockCount();
                }
            } else {
                blockSize = (long) stat.getBlockSize();
                blockCount = (long) stat.getBlockCount();
            }
        } catch (Throwable ignored) {}

        // For example, 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000 bytes. If both
        // queries failed, the result is 0.
        return blockSize * blockCount;
    }

    public static class SpaceInfo {
        /**
         * Stays 0 when the StatFs query fails.
         */
        public long availableBytes;

        @Override
        public String toString() {
            // Gives the default Object text, not the byte count.
            return super.toString();
        }
    }

    public static SpaceInfo getSpaceInfo(String path) {
        // Null is returned only for a null or empty path; every other path gets a SpaceInfo.
        if (TextUtils.isEmpty(path)) return null;

        SpaceInfo info = new SpaceInfo();
        try {
            StatFs stat = new StatFs(path);
            long blockSize = 0L;
            long blockCount = 0L;
            long availableBlocks = 0L;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                try {
                    blockSize = stat.getBlockSizeLong();
                    blockCount = stat.getBlockCountLong();
                    availableBlocks = stat.getAvailableBlocksLong();
                } catch (Throwable ignored) {
                    blockSize = (long) stat.getBlockSize();
                    blockCount = (long) stat.getBlockCount();
                    availableBlocks = (long) stat.getAvailableBlocks();
                }
            } else {
                blockSize = (long) stat.getBlockSize();
                blockCount = (long) stat.getBlockCount();
                availableBlocks = (long) stat.getAvailableBlocks();
            }

            // Counts the blocks available to applications, not the partition's total.
            info.availableBytes = blockSize * availableBlocks;
        } catch (Throwable ignored) {}

        return info;
    }
}
