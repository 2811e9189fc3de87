/*
 * Runs one scan of this presenter's ScanType through the shared ScanController and passes the
 * results to abstract callbacks that a subclass implements. start just calls startScan, which
 * registers an anonymous ScanListener. When the scan finishes, every item of every group in the
 * result repository is appended to items, then onItemsCollected receives that list and showItems
 * receives the groups. An error ends in onScanComplete unless its code is SDK_SCANNING's, and
 * onCountChanged logs its code and hands it to reportScanFailure.
 */
package app.ui.main.list;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;

import java.util.ArrayList;

import app.crash.util.StringDecoder;
import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.junk.api.LeveledDir;
import app.clean.scan.CleanError;
import app.clean.scan.ErrorCode;
import app.clean.scan.ScanListener;
import app.clean.scan.ScanType;

public abstract class FileListPresenter {

    public final Activity activity;
    public final ScanType scanType;
    /**
     * Filled only by onScanFinished and never cleared by this class, so a second scan on the same
     * presenter adds its items after the first scan's.
     */
    public ArrayList<ScanItem> items;

    public FileListPresenter(Activity activity, ScanType scanType) {
        this.activity = activity;
        this.scanType = scanType;
        this.items = new ArrayList<>();
    }

    /**
     * Static accessor used by the anonymous listener to reach the outer instance's field.
     */
    public static final Activity getActivity(FileListPresenter presenter) {
        return presenter.activity;
    }

    public static final ArrayList getItems(FileListPresenter presenter) {
        return presenter.items;
    }

    /**
     * Receives the repository's group list as is, which can be null because onScanFinished passes
     * it without the null check used while collecting.
     */
    public abstract void showItems(ArrayList<JunkGroup> groups);

    public abstract void onScanComplete();

    /**
     * Called just before showItems, with the whole accumulated items list.
     */
    public abstract void onItemsCollected(ArrayList<ScanItem> items);

    public abstract void onPathSize(String path, long sizeBytes);

    public abstract void reportScanFailure(ScanType type, int code);

    public final void start() {
        startScan();
    }

    public final void startScan() {
        ScanController.INSTANCE.scan(this.scanType, new ScanListener() {
            @Override
            public void onFileFound(ScanType type, int progress, JunkGroup group) {
            }

            @Override
            public void onProgress(ScanType type, String path, long sizeBytes, Bundle data) {
                String sizeText = path + StringDecoder.decode("")
                        + Formatter.formatShortFileSize(FileListPresenter.getActivity(FileListPresenter.this), sizeBytes);
                FileListPresenter.this.onPathSize(path, sizeBytes);
            }

            @Override
            public void onScanFinished(ScanType type, LeveledDir result, boolean main) {
                Iterable groups = result.getRepository().getData();
                if (groups != null) {
                    FileListPresenter presenter = FileListPresenter.this;
                    // collect the items of every group into one list
                    for (JunkGroup group : (Iterable<JunkGroup>) groups) {
                        Iterable groupItems = group.getItems();
                        // A group whose item list is null is skipped, so its items never reach the
                        // list.
                        if (groupItems != null) {
                            for (ScanItem item : (Iterable<ScanItem>) groupItems) {
                                FileListPresenter.getItems(presenter).add(item);
                            }
                        }
                    }
                }

                // Runs even when groups was null, so subclasses are always notified, possibly with
                // an empty list.
                FileListPresenter presenter = FileListPresenter.this;
                presenter.onItemsCollected(FileListPresenter.getItems(presenter));
                FileListPresenter.this.showItems(result.getRepository().getData());
            }

            @Override
            public void onError(CleanError error) {
                // default handling declared by the listener interface
                ScanListener.ScanListenerChecks.check(this, error);
                if (error.getCode() != ErrorCode.SDK_SCANNING.getCode()) {
                    FileListPresenter.this.onScanComplete();
                }
            }

            @Override
            public void onCountChanged(ScanType type, int code) {
                Log.e(StringDecoder.decode(""), String.valueOf(code));
                // The code is passed on unchanged after being logged.
                FileListPresenter.this.reportScanFailure(type, code);
            }
        });
    }
}
