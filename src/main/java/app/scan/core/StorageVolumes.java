/*
 * Lists mounted external storage volumes on Android as ExternalStorageItem entries. The primary
 * volume comes from Environment and is tagged 1. Other volumes come from StorageManager's
 * getVolumePaths and getVolumeState, looked up once by reflection, and are tagged 2.
 * getAllStorages merges the two with the primary first, and getMountedPaths and getPrimary cache
 * results derived from it in static fields that are filled on first use and never cleared. Each
 * stored path passes through canonicalPath and then normalizeDirPath.
 */
package app.scan.core;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util2.FileSystemUtils;
import app.util2.PathUtils;

public final class StorageVolumes {
    /**
     * Single shared finder; the static getVolumes and getPrimary callers go through it, so the
     * synchronized block in getStorageVolumes locks on this one instance.
     */
    public final static VolumeFinder finder = new VolumeFinder();
    /**
     * Set by getPrimary on its first successful match and returned unchanged afterwards; it stays
     * null while no item matches.
     */
    public static ExternalStorageItem primaryVolume;
    /**
     * Filled once by getMountedPaths and then returned as is, so volumes mounted later do not show
     * up in it.
     */
    public static ArrayList<String> volumePaths;
    /**
     * Reflected StorageManager methods, set in getStorageVolumes; either one may stay null when
     * its lookup fails.
     */
    public static Method volumePathsMethod;
    public static Method volumeStateMethod;
    /**
     * Set after the first lookup attempt whether or not it succeeded, so a failed lookup is never
     * retried. It is volatile, so other threads see it without taking the lock.
     */
    public static volatile boolean reflectionReady;

    public static List<ExternalStorageItem> getVolumes(Context context) { return finder.getAllStorages(context); }

    public static final class VolumeFinder {
        /**
         * Keeps only the type 1 root, or the single root when just one storage exists; a primary A
         * with another volume B yields [A]. An empty result is cached too and returned on later
         * calls.
         */
        public final List<String> getMountedPaths(Context context) {
            if (volumePaths == null) {
                List<ExternalStorageItem> storages = getAllStorages(context.getApplicationContext());
                volumePaths = new ArrayList<>(storages.size());
                for (ExternalStorageItem item : storages) {
                    if (item.storageType == 1 || storages.size() == 1) {
                        if (volumePaths != null) {
                            volumePaths.add(item.rootPath);
                        }
                    }
                }
            }
            return volumePaths;
        }

        /**
         * Returns null when the external directory is missing or not mounted, or when
         * canonicalPath or normalizeDirPath gives null or empty. Otherwise it returns a type 1
         * item rooted at the normalized path.
         */
        public final ExternalStorageItem getPrimaryStorage() {
            try {
                File file = Environment.getExternalStorageDirectory();
                if (file == null) {
                    return null;
                } else if (Objects.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
                    String mounted = FileSystemUtils.FileHelper.INSTANCE.canonicalPath(file.getAbsolutePath());
                    boolean matched;
                    if (mounted == null || mounted.length() == 0) {
                        matched = true;
                    } else {
                        matched = false;
                    }
                    if (matched) {
                        return null;
                    } else {
                        String path = PathUtils.PathHelper.normalizeDirPath(mounted);

                        if (path == null || path.length() == 0) {
                            matched = true;
                        } else {
                            matched = false;
                        }

                        if (matched) {
                            return null;
                        } else {
                            return new ExternalStorageItem(path, 1, DeviceStorageItem.factory.create(path));
                        }
                    }
                } else return null;
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Never returns null. When both sources have entries, volumes whose root equals the
         * primary root are dropped: primary A with volumes [A, B] gives [A (type 1), B (type 2)].
         * When only one source has entries, that source is used alone, so without a primary every
         * entry is type 2.
         */
        public final List<ExternalStorageItem> getAllStorages(Context context) {
            List<ExternalStorageItem> volumes = getStorageVolumes(context);
            ExternalStorageItem primary = getPrimaryStorage();
            List<ExternalStorageItem> dirs = new ArrayList<>();
            if (primary != null && volumes != null && !volumes.isEmpty()) {
                dirs.add(primary);
                for (ExternalStorageItem item : ((Iterable<ExternalStorageItem>) volumes)) {
                    if (!Objects.equals(item.rootPath, primary.rootPath)) {
                        dirs.add(item);
                    }
                }
                return dirs;
            }
            if (primary != null) {
                dirs.add(primary);
            }
            if (volumes != null && !volumes.isEmpty()) {
                dirs.addAll(volumes);
            }
            return dirs;
        }

        /**
         * Returns null for a null context, a missing StorageManager, a missing getVolumePaths or
         * getVolumeState method, or a failing or non-String[] call. Otherwise it returns a
         * possibly empty list of type 2 items for the mounted paths.
         */
        public final List<ExternalStorageItem> getStorageVolumes(Context context) {
            if (context == null) {
                return null;
            } else {
                StorageManager manager;

                Object systemService = context.getSystemService(Context.STORAGE_SERVICE);
                if (systemService instanceof StorageManager) {
                    manager = (StorageManager) systemService;
                } else {
                    manager = null;
                }

                StorageManager storageManager = manager;
                if (storageManager == null) {
                    return null;
                }
                // The lookup runs at most once per process, and setAccessible is applied so that
                // later invoke calls can reach both methods.
                if (!reflectionReady) {
                    synchronized (this) {
                        try {
                            Method getVolumePathsMethod = storageManager.getClass().getMethod("getVolumePaths");
                            getVolumePathsMethod.setAccessible(true);
                            volumePathsMethod = getVolumePathsMethod;
                            Method getVolumeStateMethod = storageManager.getClass().getMethod("getVolumeState", String.class);
                            getVolumeStateMethod.setAccessible(true);
                            volumeStateMethod = getVolumeStateMethod;
                        } catch (Exception exception) {
                            // Hidden StorageManager methods are unavailable; they stay unset.
                        }
                    }
                    reflectionReady = true;
                }
                if (volumePathsMethod == null) {
                    return null;
                } else {
                    boolean hasVolumeState;
                    if (volumeStateMethod != null) {
                        hasVolumeState = true;
                    } else {
                        hasVolumeState = false;
                    }
                    // This local array shadows the static volumePaths list, which this method
                    // never touches.
                    String[] volumePaths = null;
                    try {
                        Method method = volumePathsMethod;
                        Object value = method.invoke(storageManager);
                        if (value instanceof String[]) {
                            volumePaths = (String[]) value;
                        } else {
                            volumePaths = null;
                        }
                    } catch (Exception exception) {
                        volumePaths = null;
                    }
                    String[] paths = volumePaths;
                    // Without getVolumeState the paths cannot be checked, so the whole result is
                    // null rather than an unfiltered list.
                    if (paths != null && hasVolumeState) {
                        ArrayList<ExternalStorageItem> item = new ArrayList<>();
                        int pathCount = paths.length;
                        for (int i = 0; i < pathCount; ++i) {
                            boolean nonEmpty;

                            String path = paths[i];
                            // Empty entries are skipped without a state query.
                            if (path.length() > 0) {
                                nonEmpty = true;
                            } else {
                                nonEmpty = false;
                            }
                            if (nonEmpty) {
                                // A failure on one path skips only that path; the remaining paths
                                // are still checked.
                                try {
                                    Method method = volumeStateMethod;
                                    Object callResult = method.invoke(storageManager, path);
                                    String state;

                                    if (callResult instanceof String) {
                                        state = (String) callResult;
                                    } else {
                                        state = null;
                                    }
                                    // Only volumes that report exactly MEDIA_MOUNTED are kept, so
                                    // read-only or unmounted volumes are left out.
                                    if (Objects.equals(Environment.MEDIA_MOUNTED, state)) {
                                        String mountedPath = FileSystemUtils.FileHelper.INSTANCE.canonicalPath(path);
                                        boolean matched;

                                        if (mountedPath == null || mountedPath.length() == 0) {
                                            matched = true;
                                        } else {
                                            matched = false;
                                        }
                                        // A path that turns null or empty after either step is
                                        // dropped without notice.
                                        if (!matched) {
                                            String cleaned = PathUtils.PathHelper.normalizeDirPath(mountedPath);
                                            if (cleaned == null || cleaned.length() == 0) {
                                                matched = true;
                                            } else {
                                                matched = false;
                                            }
                                            if (!matched) {
                                                item.add(new ExternalStorageItem(cleaned, 2, DeviceStorageItem.factory.create(cleaned)));
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                        }
                        return item;
                    } else {
                        return null;
                    }
                }
            }
        }

        /**
         * Returns null for a null context without touching the cache. On a cache miss the loop
         * keeps the last type 1 item, or the only item when the list has one entry. If nothing
         * matches, the field stays null and the next call scans again.
         */
        public final ExternalStorageItem getPrimary(Context context) {
            if (context == null) {
                return null;
            } else {
                if (primaryVolume == null) {
                    List<ExternalStorageItem> volumes = finder.getAllStorages(context.getApplicationContext());
                    // getAllStorages puts the primary first and tags only it with 1, so a present
                    // primary is the item that gets cached.
                    for (ExternalStorageItem item : volumes) {
                        if (item.storageType == 1 || volumes.size() == 1) {
                            primaryVolume = item;
                        }
                    }
                }
                return primaryVolume;
            }
        }
    }
}
