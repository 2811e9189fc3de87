package app.cleaner.scan;

/**
 * 介绍:缓存类型
 */
public enum CacheType {

    /**
     * 应用缓存
     */
    SDCARD_CACHE(102),

    /**
     * 系统缓存
     */
    SYSTEM_CACHE(109),

    /**
     * 媒体垃圾
     */
    MEDIA(110),

    /**
     * 日志文件
     */
    LOG(111),

    /**
     * 全盘扫描垃圾
     */
    FULL_SCAN(112),

    /**
     * 内存
     */
    MEMORY(113),

    /**
     * 其他
     */
    MORE(114),

    /**
     * 系统垃圾
     */
    SYSTEM_GARBAGE(115),

    /**
     * 重复文件
     */
    DUPLICATE(116),

    /**
     * 应用残留
     */
    RESIDUAL(117),

    /**
     * adv
     */
    ADV(118),

    /**
     * 图片
     */
    IMAGE(119),

    /**
     * Apk
     */
    APK(120),

    /**
     * 视频
     */
    VIDEO(121),

    /**
     * 音频
     */
    AUDIO(122),

    /**
     * 下载
     */
    DOWNLOAD(123),

    /**
     * 文档
     */
    DOCUMENT(124),

    /**
     * 文件
     */
    FILE_INDEX(125);

    /**
     * The signature argument is not kept in any field, so codes 102 to 125 cannot be read back
     * from a constant; only name and ordinal remain.
     */
    CacheType(int signature) {
    }
}
