/*
 * Snapshot of one storage path's free and total byte counts, measured through Android's StatFs by
 * the nested Factory. equals and hashCode cover all three fields, so two snapshots of the same
 * path stop being equal once its free space changes.
 */
package app.scan.core;

import android.os.StatFs;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceStorageItem {
    /**
     * Shared Factory instance; Factory keeps no state, so one instance serves every call.
     */
    public static final Factory factory = new Factory();
    public final long freeSize;
    public final long totalSize;
    public final String path;

    public DeviceStorageItem(long freeSize, long totalSize, String path) {
        this.freeSize = freeSize;
        this.totalSize = totalSize;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeviceStorageItem)) {
            return false;
        } else {
            DeviceStorageItem item = (DeviceStorageItem) other;
            if (this.freeSize != item.freeSize) {
                return false;
            } else if (this.totalSize != item.totalSize) {
                return false;
            } else if (!Intrinsics.areEqual(this.path, item.path)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null path adds 0 here, matching equals, where two null paths compare equal.
        return (((Long.hashCode(this.freeSize)) * 31 + Long.hashCode(this.totalSize)) * 31) + (this.path == null ? 0 : this.path.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceStorageItem(freeSize=" + this.freeSize + ", totalSize=" + this.totalSize + ", path=" + this.path + ")";
    }

    public static final class Factory {
        public final DeviceStorageItem create(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            StatFs statFs = new StatFs(path);
            // Both sizes are block counts times block size; e.g. 1,000,000 blocks of 4096 bytes
            // give 4,096,000,000 bytes. Free counts only blocks available to apps, so it can be
            // below the file system's raw free space.
            long blockSize = statFs.getBlockSizeLong();
            long total = statFs.getBlockCountLong() * blockSize;
            long free = statFs.getAvailableBlocksLong() * blockSize;
            return new DeviceStorageItem(free, total, path);
        }
    }

}
