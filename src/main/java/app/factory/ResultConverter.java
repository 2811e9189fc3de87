/*
 * Single-method contract that turns a TypedScanResult into a ScanConfig.
 */
package app.factory;

import app.scan.core.TypedScanResult;
import app.clean.junk.ScanConfig;

public interface ResultConverter {
    ScanConfig convert(TypedScanResult typedScanResult);
}
