/*
 * Holds the file extension lists that scans match names against. Each entry is a dot-prefixed
 * lowercase suffix in a mutable ArrayList, built once during static initialization.
 * MEDIA_EXTENSIONS is the union of the video and audio lists. The lowercase fields point at the
 * same list objects as their uppercase counterparts.
 */
package app.cleaner.scan;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class MediaExtensions {
    public static final Companion INSTANCE = new Companion();

    /**
     * 所有apk文件格式
     */
    public static final ArrayList<String> APK_EXTENSIONS;

    /**
     * 临时文件格式
     */
    public static final ArrayList<String> TEMP_EXTENSIONS;

    /**
     * 日志文件格式
     */
    public static final ArrayList<String> LOG_EXTENSIONS;

    /**
     * 视频文件格式
     */
    public static final ArrayList<String> VIDEO_EXTENSIONS;

    /**
     * 音频文件格式
     */
    public static final ArrayList<String> AUDIO_EXTENSIONS;

    /**
     * 文档文件格式
     */
    public static final ArrayList<String> DOCUMENT_EXTENSIONS;
    /** Video and audio extensions: files a clean keeps (images are told by their MIME type). */
    public static final ArrayList<String> MEDIA_EXTENSIONS = new ArrayList<>();

    static {
        APK_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".apk", ".apk.1", ".apks"});
        TEMP_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".tmp", ".temp"});
        LOG_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".log", ".xlog", ".tlog"});
        VIDEO_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".mp4", ".mpeg", ".mpe", ".3gp", ".webm", ".mkv"});
        AUDIO_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".amr", ".mp3", ".wav", ".aac", ".ogg", ".m3a", ".qmcflac", ".qmc0", ".qmc3"});
        DOCUMENT_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".doc", ".docx", ".odt", ".ott", ".pptx", ".ppt", ".xlsx", ".xls", ".pdf", ".txt", ".text", ".zip"});
        // MEDIA_EXTENSIONS must be filled here, after VIDEO_EXTENSIONS and AUDIO_EXTENSIONS are
        // assigned. Its own empty-list initializer runs earlier because it comes first in textual
        // order, so addAll works on a live list. The result has 15 entries: six video extensions
        // followed by nine audio ones.
        MEDIA_EXTENSIONS.addAll(VIDEO_EXTENSIONS);
        MEDIA_EXTENSIONS.addAll(AUDIO_EXTENSIONS);
  }

    /** Picture formats, told apart from video and audio by the file index. */
    public static final ArrayList<String> IMAGE_EXTENSIONS = CollectionsKt.arrayListOf(new String[]{".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp", ".heic", ".heif"});
    /**
     * These are the same list objects, not copies, so an add through one name is seen through the
     * other. imageExtensions only gets a non-null value because IMAGE_EXTENSIONS is declared above
     * it.
     */
    public static final ArrayList<String> imageExtensions = IMAGE_EXTENSIONS;
    public static final ArrayList<String> videoExtensions = VIDEO_EXTENSIONS;
    public static final ArrayList<String> audioExtensions = AUDIO_EXTENSIONS;

    /**
     * 伴生
     */
    public static final class Companion {
  }
}
