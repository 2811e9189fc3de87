/*
 * Immutable value for one storage root: the root path, stored twice as rootPath and path, a volume
 * type code, and an optional DeviceStorageItem. Equality and hashing use rootPath, storageType and
 * deviceStorageItem, and the duplicate path field plays no part in them.
 */
package app.scan.core;

import java.util.Objects;

public final class ExternalStorageItem {
    public final String rootPath;
    /** The same root path, under the name the scanners read. */
    public final String path;
    // 1 for the primary external storage, 2 for other mounted volumes.
    public final int storageType;
    /**
     * May be null; hashCode and equals both accept a null device item.
     */
    public final DeviceStorageItem deviceStorageItem;

    public ExternalStorageItem(String rootPath, int storageType, DeviceStorageItem deviceStorageItem) {
        this.rootPath = rootPath;
        this.path = rootPath;
        this.storageType = storageType;
        this.deviceStorageItem = deviceStorageItem;
    }

    @Override
    public String toString() {
        return "ExternalStorageItem(rootPath=" + this.rootPath + ", storageType=" + this.storageType + ", deviceStorageItem=" + this.deviceStorageItem + ")";
    }

    @Override
    public int hashCode() {
        // Computes (root hash × 31 + type) × 31 plus the device hash, or plus 0 for a null device;
        // a root hash of 10 and type 2 give 312 × 31 = 9672 plus the device hash.
        int result = (this.rootPath.hashCode() * 31 + this.storageType) * 31;
        DeviceStorageItem item = this.deviceStorageItem;
        return result + (item != null ? item.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise only another ExternalStorageItem with
        // equal root, type and device compares equal.
        if (this != other) {
            if (other instanceof ExternalStorageItem) {
                ExternalStorageItem item = (ExternalStorageItem) other;
                if (Objects.equals(this.rootPath, item.rootPath) && this.storageType == item.storageType && Objects.equals(this.deviceStorageItem, item.deviceStorageItem)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
