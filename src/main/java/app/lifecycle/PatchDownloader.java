/*
 * Downloads a patch file over HTTP on a background thread and hands it to a listener only when its
 * digest matches the expected hash. The static entry point creates a BaseTaskChecker as the shared
 * Downloader on first use, unless one was assigned earlier. BaseTaskChecker lets only one
 * DownloadTask run at a time. DownloadTask streams the response body to disk while hashing it,
 * tries up to three times, and calls the listener's onFileReady only on success.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.util2.HexUtils;
import app.io.util.IoUtils;
import patch.loader.api.FileListener;
import patch.loader.api.PatchInfo;
import common.startup.init.StartupInitializer;
import bolts.Continuation;
import bolts.Task;

@SuppressLint("LongLogTag")
public final class PatchDownloader {

    /**
     * Replaceable strategy: an instance assigned here before the first download call is used
     * instead of the default.
     */
    public static Downloader downloader;

    public static void download(final PatchInfo patch, final File file, final FileListener listener) {
        // Created once and then reused for every later call, so the single-task guard in
        // BaseTaskChecker applies across calls.
        if (downloader == null) {
            downloader = new BaseTaskChecker();
        }
        downloader.download(patch, file, listener);
    }

    public interface Downloader {
        void download(PatchInfo patch, File file, FileListener listener);
    }

    public static final class BaseTaskChecker implements Downloader {

        /**
         * Holds the task that is currently running, or null when idle; this slot is what keeps
         * downloads from overlapping.
         */
        public final AtomicReference<DownloadTask> tasks = new AtomicReference<>(null);

        public final OkHttpClient httpClient = new OkHttpClient.Builder().build();

        @Override
        public final void download(final PatchInfo patch, final File file, final FileListener listener) {
            DownloadTask task = new DownloadTask(httpClient, patch, file, listener);

            // If another task is still in flight, compareAndSet fails and this request is dropped
            // without telling its listener.
            if (tasks.compareAndSet(null, task)) {
                Task.callInBackground(task).continueWith(new Continuation() {
                    @Override
                    public final Object then(Task future) {
                        // Clears the slot only if it still holds this task, whether the download
                        // succeeded, failed or threw, so that the next request can start.
                        tasks.compareAndSet(task, null);
                        return null;
                    }
                });
            }
        }
    }

    public static final class DownloadTask implements Callable {

        public OkHttpClient httpClient;
        public PatchInfo info;
        public final File file;
        public FileListener listener;

        public DownloadTask(final OkHttpClient httpClient, final PatchInfo info, final File localFile, final FileListener listener) {
            this.httpClient = httpClient;
            this.info = info;
            this.file = localFile;
            this.listener = listener;
        }

        @Override
        public final Object call() {
            // Up to three attempts, waiting longer after each failure.
            boolean hasResult = false;
            for (int i = 0; i < 3; i++) {
                if (downloadFile()) {
                    hasResult = true;
                    break;
                }
                // Waits 1 s after the first failure, 2 s after the second and 3 s after the third.
                int waitTime = 1000 * (i + 1);
                SystemClock.sleep(waitTime);
            }
            // When all three attempts fail, the listener is never called.
            if (hasResult) {
                this.listener.onFileReady(this.file);
            }
            return null;
        }

        public final boolean downloadFile() {
            MessageDigest messageDigest = null;
            FileOutputStream fos = null;
            InputStream in = null;
            try {
                // The algorithm name comes from a decoded string; an unknown name raises
                // NoSuchAlgorithmException, which is caught below and counted as a failed attempt.
                messageDigest = MessageDigest.getInstance(StartupInitializer.StringDecoder.decode(""));
                // Opening the stream truncates the file, so each retry starts from an empty file
                // rather than appending to a partial one.
                fos = new FileOutputStream(file);

                final Request.Builder requestBuilder = new Request.Builder();
                // The patch's name is used as the download URL.
                requestBuilder.url(info.getName());
                in = httpClient.newCall(requestBuilder.build()).execute().body().byteStream();
                byte[] b = new byte[1024];
                int length;
                // Each chunk is written and hashed in the same pass, so the digest covers exactly
                // the bytes stored on disk.
                while ((length = in.read(b)) > 0) {
                    fos.write(b, 0, length);
                    messageDigest.update(b, 0, length);
                }

                String downloadFileHash = HexUtils.toHex(messageDigest.digest());
                String expectedFileHash = info.getMd5();

                // A mismatch with the value from getMd5 counts as a failed attempt and leads to a
                // retry.
                return downloadFileHash != null && downloadFileHash.equals(expectedFileHash);

            } catch (IOException | NoSuchAlgorithmException e) {
                AppConfig2.logError(StartupInitializer.StringDecoder.decode(""), e.getMessage());
                return false;

            } catch (Exception e) {
                return false;

            } finally {
                // Both streams are closed on every path, including early failures where one of
                // them is still null.
                if (fos != null) {
                    IoUtils.closeQuietly(fos);
                }

                if (in != null) {
                    IoUtils.closeInput(in);
                }
            }
        }
    }
}
