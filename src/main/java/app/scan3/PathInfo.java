/*
 * Exposes three strings: a path, a data directory and a cache directory.
 */
package app.scan3;

public interface PathInfo {
    String getPath();
    String getDataDir();
    String getCacheDir();
}
