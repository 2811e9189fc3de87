/*
 * Shows simulated scan progress on the main thread: a handler message that re-posts itself raises
 * the value about once a second and reports it to the listener.
 */
package app.residual.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.clean.ScanController;
import app.clean.scan.ScanType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanProgressTracker {

    public final ScanType scanType;
    
    public Function1<? super Integer, Unit> listener;

    public int progress;
    public long startTime;
    public final Handler handler;

    public ScanProgressTracker(ScanType scanType) {
        this.scanType = scanType;
        final var mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != scanType.getCode()) {
                    return;
                }
                // Starting from 0, progress reaches 80 after 8 ticks, 90 after 5 more and 95 after
                // 5 more; after that it stays at 95 unless progress is set elsewhere.
                int next = progress;
                // Advance quickly at first, then slow down as it nears completion.
                if (next < 80) {
                    next += 10;
                } else if (next < 90) {
                    next += 2;
                } else if (next < 95) {
                    next++;
                } else if (next >= 100) {
                    next = 100;
                }
                progress = next;
                if (listener != null) {
                    listener.invoke(progress);
                }
                // Pending duplicates are dropped so only one tick chain runs; re-posting stops
                // once progress reaches 100 or the time since startTime passes the full-scan
                // timeout.
                removeMessages(msg.what);
                long subtract = SystemClock.elapsedRealtime() - startTime;
                if (subtract > ScanController.Companion.getScanConfig().getFullScanTimeout()) {
                    return;
                }
                if (progress < 100) {
                    sendEmptyMessageDelayed(msg.what, 1000L);
                }
            }
        };
    }
}
