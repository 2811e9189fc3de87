/*
 * Units accepted by CleanConfig.Builder.setLargeFileSize, which converts each to megabytes.
 */
package app.clean.config;

public enum SizeUnit {
    BYTE,
    KB,
    MB,
    GB
}
