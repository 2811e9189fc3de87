/*
 * Scan types, each carrying a distinct single-bit code from 0x1 up to 0x400000, so several can be
 * OR-ed into one mask and tested with AND. UNKNOW has code 0 and sets no bit.
 */
package app.clean.scan;

public enum ScanType {
    UNKNOW(0),
    ALL(0x00000001),
    FAST_SCAN(0x00000002),
    DEEP_CLEAN(0x00000004),
    WECHAT(0x00000008),
    QQ(0x00000010),
    WHATSAPP(0x00000020),
    DUPLICATE_FILE(0x00000040),
    IMAGE(0x00000080),
    BIG_FILE(0x00000100),
    RESIDUAL(0x00000200),
    APK(0x00000400),
    VIDEO(0x00000800),
    AUDIO(0x00001000),
    DOWNLOAD(0x00002000),
    DOCUMENT(0x00004000),
    FACEBOOK(0x00008000),

    SDCARD_INDEX_SCAN(0x00010000),
    LINE(0X00020000),
    KAKAO_TALK(0X00040000),
    TELEGRAM(0X00080000),
    VIBER(0X00100000),
    TIKTOK(0X00200000),
    YOUTUBE(0X00400000),
    ;

    /**
     * For example, WECHAT | QQ gives 0x18, and 0x18 & WHATSAPP.code is 0.
     */
    public final int code;

    ScanType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
