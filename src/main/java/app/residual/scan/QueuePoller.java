/*
 * Takes items from the file queue on a worker thread and hands each one to the scan callback while
 * the manager's running flag is set.
 */
package app.residual.scan;

import java.util.concurrent.TimeUnit;

public final class QueuePoller implements Runnable {

    public final ScanManager scanManager;
    public final ScanManager.ScanCallback callback;

    public QueuePoller(ScanManager scanManager, ScanManager.ScanCallback callback) {
        this.scanManager = scanManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        while (scanManager.running) {
            ScanItem fe;
            try {
                 // The worker exits once no item arrives within 500 ms; a callback error is
                 // discarded so one bad item does not stop the loop.
                 fe = scanManager.fileQueue.poll(500L, TimeUnit.MILLISECONDS);
                if(fe == null){
                    return;
                }
            } catch (InterruptedException e) {
                return;
            }

            try {
                callback.process(fe);
            } catch (Throwable e) {

            }
        }
    }

}
