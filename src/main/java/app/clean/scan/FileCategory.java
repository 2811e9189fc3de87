/*
 * File categories, each declared with a numeric value in the 500 and 700 ranges.
 */
package app.clean.scan;

public enum FileCategory {
    UN_KNOW(500),
    IMAGE(501),
    VIDEO(502),
    AUDIO(503),
    LOG(504),
    APK(505),
    DOCUMENT(506),

    TEMP(702),

    EMPTY_FILE(712);
    FileCategory(int value) {
    }
}
