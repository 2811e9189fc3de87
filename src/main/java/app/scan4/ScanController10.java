/*
 * Contract for a scan controller: start a scan of a ScanType with a listener, ask whether it is
 * running, stop it, and fill child items through a JunkItemListener.
 */
package app.scan4;

import java.util.ArrayList;

import app.clean.junk.ScanItem;
import app.clean.scan.JunkItemListener;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

public interface ScanController10 {
    void stop(ScanType scanType);
    boolean isScanning(ScanType scanType);
    void start(ScanType type, ScanListener listener);
    void fillChildItems(ArrayList<ScanItem> children, JunkItemListener listener);
}
