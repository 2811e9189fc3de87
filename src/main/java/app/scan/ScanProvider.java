package app.scan;

import app.factory.ResultConverter;

/**
 * The converter for results that carry their entries under one current entry.
 */
public interface ScanProvider extends ResultConverter {
}
