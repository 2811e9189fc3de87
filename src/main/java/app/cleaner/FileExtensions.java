package app.cleaner;

import java.util.ArrayList;

import app.cleaner.scan.MediaExtensions;

/**
 * The extension lists the file classifier (index/AccountRepository) routes by, under the names it
 * reads. They are MediaExtensions' lists themselves: the branch that also takes a file named
 * "temp" reads the temp list, the one that takes "log" the log list, and the archive branch (an
 * extension found anywhere in the name, as in ".apk.1") the APK list.
 */
public final class FileExtensions {
    public static final ArrayList<String> imageExtensions = MediaExtensions.TEMP_EXTENSIONS;
    public static final ArrayList<String> videoExtensions = MediaExtensions.LOG_EXTENSIONS;
    public static final ArrayList<String> documentExtensions = MediaExtensions.DOCUMENT_EXTENSIONS;
    public static final ArrayList<String> audioExtensions = MediaExtensions.AUDIO_EXTENSIONS;
    public static final ArrayList<String> archiveExtensions = MediaExtensions.APK_EXTENSIONS;
    public static final ArrayList<String> providerExtensions = MediaExtensions.VIDEO_EXTENSIONS;
}
