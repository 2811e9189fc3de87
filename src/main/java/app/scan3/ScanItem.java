/*
 * Pairs a PathInfo with a ClassSupplier; it is separate from app.clean.junk.ScanItem.
 */
package app.scan3;

public interface  ScanItem {
    PathInfo getPathInfo();
    ClassSupplier getSupplier();
}
