/*
 * Names the ResultConverter contract used for scan results in this package.
 */
package app.scan.mapper;

import app.factory.ResultConverter;
import app.scan.core.TypedScanResult;

public interface ScanResultMapper extends ResultConverter {
}
