package app.mapping;

import app.clean.scan.ScanType;
import app.clean.util.CleanUtilsKt;

/**
 * Turns a scan type code back into its ScanType; an unknown code gives UNKNOW.
 */
public final class ScanTypes {
    public static ScanType toAppConfig(int code) {
        return CleanUtilsKt.toScanType(code);
    }
}
