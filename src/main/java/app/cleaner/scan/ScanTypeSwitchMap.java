package app.cleaner.scan;

import app.clean.scan.ScanType;

/**
 * Lookup table keyed by index into ScanType.values(); slot 0 is never set and stays 0. Indices up
 * to 22 need at least 23 enum values, or class initialization fails.
 */
public final class ScanTypeSwitchMap {
    public static final int[] $SwitchMap$core$clean$model$ScanType;

    static {
        int[] is = new int[ScanType.values().length];
        is[1] = 1;   // ALL
        is[2] = 2;   // FAST_SCAN
        is[3] = 3;   // DEEP_CLEAN
        is[4] = 4;   // WECHAT
        is[5] = 5;   // QQ
        is[6] = 6;   // WHATSAPP
        is[10] = 7;  // RESIDUAL
        is[8] = 8;   // IMAGE
        is[7] = 9;   // DUPLICATE_FILE
        is[9] = 10;  // BIG_FILE
        is[11] = 11; // APK
        is[12] = 12; // VIDEO
        is[13] = 13; // AUDIO
        is[14] = 14; // DOWNLOAD
        is[15] = 15; // DOCUMENT
        is[16] = 16; // FACEBOOK
        is[18] = 17; // LINE
        is[19] = 18; // KAKAO_TALK
        is[20] = 19; // TELEGRAM
        is[21] = 20; // VIBER
        is[22] = 21; // TIKTOK
        is[17] = 22; // SDCARD_INDEX_SCAN
        $SwitchMap$core$clean$model$ScanType = is;
    }
}
