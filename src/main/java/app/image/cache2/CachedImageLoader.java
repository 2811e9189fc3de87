/*
 * Loads images from URLs into callbacks or ImageViews, keeping a file copy of each download under
 * the external "nox" files directory and up to 20 decoded bitmaps in memory. Every load call goes
 * to loadAsync, which runs loadInternal on the TaskExecutor image pool. loadInternal checks the
 * memory cache, then either decodes the existing file or downloads it through Downloader, using a
 * BitmapDecodeTask as the completion callback. The task decodes at a sample size based on the
 * requested size and posts the bitmap to the view on the main looper.
 */
package app.image.cache2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

import app.device.util.ByteUtils;
import app.core.IoUtils;
import app.device.util.FileUtils;
import app.notify.ImageManager;
import app.cache.download.Downloader;
import android.util.LruCache;
import exec.TaskExecutor;

/**
 * 图片加载，会做文件缓存
 */
@SuppressLint("LongLogTag")
public class CachedImageLoader extends ImageManager {
    private static final String IMAGE_CACHE_DIR = "nox";

    /**
     * Decodes a downloaded or cached file and delivers the bitmap. The callback and view are held
     * weakly, so a collected one is simply skipped.
     */
    public static class BitmapDecodeTask implements Downloader.Callback {
        public final WeakReference<ImageCallback> callbackRef;
        public final WeakReference<ImageView> viewRef;
        public Handler handler;
        public int reqWidth;
        public int reqHeight;

        public BitmapDecodeTask(ImageCallback callback, ImageView view) {
            callbackRef = new WeakReference<ImageCallback>(callback);
            viewRef = new WeakReference<ImageView>(view);
            // Bound to the main looper so setImageBitmap runs on the UI thread, whichever thread
            // calls onDownloaded.
            handler = new Handler(Looper.getMainLooper());
        }

        public BitmapDecodeTask(ImageCallback callback, ImageView view, int width, int height) {
            this(callback, view);
            this.reqWidth = width;
            this.reqHeight = height;
        }

        @Override
        public int getExpectedSize() {
            return 0;
        }

        @Override
        public boolean verify(String url, File file) {
            // Every file is accepted here; a bad image is caught only when decoding returns null.
            return true;
        }

        @Override
        public void onDownloaded(String url, File file) {
            ImageCallback callback = callbackRef.get();
            final ImageView view = viewRef.get();

            // The larger requested side drives sampling, e.g. 300x200 gives 300.
            int len = reqWidth > reqHeight ? reqWidth : reqHeight;
            final Bitmap bmp = decodeBitmap(file, len);
            if (bmp == null) {
                // Deleting an undecodable file makes the next load for this URL download it again
                // instead of decoding the same file.
                file.delete();
                if (callback != null) {
                    callback.onFailed("decode " + file.getAbsolutePath());
                }
            } else {
                if (callback != null) {
                    // onLoaded is called on whatever thread invoked onDownloaded, which for an
                    // already cached file is the image pool thread.
                    callback.onLoaded(bmp);
                }
                if (view != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bmp);
                        }
                    });
                }
            }
        }

        public final Bitmap decodeBitmap(File file, int len) {
            int width = reqWidth;
            int height = reqHeight;
            // -1 or -2 on either side: decode at full size
            if (width == -2 || width == -1 || height == -2 || height == -1) {
                width = -1;
                height = -1;
            }
            Bitmap bmp;
            // Sizes of 0 or more take this path; a view read before layout gives 0x0, so len is 0
            // and the sample size stays 1.
            if (width > -1 && height > -1) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // This pass fills only outWidth and outHeight without allocating pixels.
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), calculateSampleSize(options, len));
            } else {
                bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
            return bmp;
        }

        /**
         * Halves both sides while each stays at least reqLen, doubling the sample size each time.
         * For a 1000x800 image and reqLen 200: 500/400 gives 2, 250/200 gives 4, then 125 stops
         * the loop, so inSampleSize is 4. A reqLen of 0 or less keeps 1.
         */
        public static BitmapFactory.Options calculateSampleSize(BitmapFactory.Options options, int reqLen) {
            int w = options.outWidth;
            int h = options.outHeight;
            int size = 1;
            for (; ; ) {
                w /= 2;
                if (w < reqLen || reqLen <= 0) break;
                h /= 2;
                if (h < reqLen) break;
                size *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = size;
            return opts;
        }
    }

    public static File getCacheFile(Context context, String imgUrl) {
        File cacheFile = null;
        File imgDir = context.getExternalFilesDir(IMAGE_CACHE_DIR);
        // getExternalFilesDir returns null when shared storage is unavailable, and the load is
        // then dropped.
        if (imgDir == null) return null;
        if (!imgDir.exists()) {
            imgDir.mkdir();
        }
        // The file name is a hash of the URL, so each URL maps to one stable file.
        cacheFile = new File(imgDir, IoUtils.hashString(imgUrl));
        return cacheFile;
    }

    /**
     * An LruCache of at most 20 entries, each counting as one, that holds decoded bitmaps keyed by
     * URL.
     */
    public static class ReportLogger extends LruCache {
        public ReportLogger() {
            super(20);
        }

        public void reportTyped(boolean clear, String key, Bitmap cache, Bitmap value) {
            super.entryRemoved(clear, key, cache, value);
        }

        @Override
        public void entryRemoved(boolean clear, Object key, Object offset, Object limit) {
            reportTyped(clear, (String)key,(Bitmap)offset,(Bitmap)limit);
        }
    }

    /**
     * Shared by every loader instance and filled from pool threads; LruCache synchronizes its own
     * get and put.
     */
    public static ReportLogger reporter = new ReportLogger();

    public static ReportLogger getReporter() {
        return reporter;
    }

    @Override
    public void clear(Context context) {
        // This directory and the image cache directory below are deleted separately, and
        // IOExceptions are ignored, so one failure does not stop the other.
        File imgDir = context.getExternalFilesDir(ByteUtils.decodeString(new byte[]{22, -26, -26, 22}));
        if (imgDir != null && imgDir.exists()) {
            try {
                FileUtils.deleteFully(imgDir);
            } catch (IOException e) {
                // best effort
            }
        }
        File cacheDir = context.getExternalFilesDir(IMAGE_CACHE_DIR);
        if (cacheDir != null && cacheDir.exists()) {
            try {
                FileUtils.deleteFully(cacheDir);
            } catch (IOException e) {
                // best effort
            }
        }
    }

    @Override
    public void load(Context context, String imgUrl) {
        loadAsync(context, imgUrl, null, null, -1, -1);
    }

    @Override
    public void load(Context context, String imgUrl, int width, int height) {
        loadAsync(context, imgUrl, null, null, width, height);
    }

    @Override
    public void load(Context context, String imgUrl, ImageCallback callback) {
        loadAsync(context, imgUrl, callback, null, -1, -1);
    }

    @Override
    public void load(Context context, String imgUrl, ImageCallback callback, int width, int height) {
        loadAsync(context, imgUrl, callback, null, width, height);
    }

    @Override
    public void loadTo(Context context, String imgUrl, ImageView view) {
        // Before layout both sizes are 0, which still decodes at full resolution because the
        // sample size stays 1.
        loadAsync(context, imgUrl, null, view, view != null ? view.getWidth() : -1, view != null ? view.getHeight() : -1);
    }

    @Override
    public void loadTo(Context context, String imgUrl, ImageView view, int width, int height) {
        loadAsync(context, imgUrl, null, view, width, height);
    }

    public final void loadInternal(final Context context, final String url, ImageCallback callback, final ImageView view, int width, int height) {
        ImageCallback wrapper = callback;
        // A memory hit is used only when a view is supplied; a callback-only load continues to the
        // file or network path.
        Bitmap cached = (Bitmap) reporter.get(url);

        if(cached != null && view != null) {
            new Handler(context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    view.setImageBitmap(cached);
                }
            });
            return;
        }

        // Only loads with a callback are wrapped, so only they add their bitmap to the memory
        // cache; view-only loads never fill it.
        if(callback != null) {
            final ImageCallback origin = callback;
            wrapper = new ImageCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    getReporter().put(url, bitmap);
                    origin.onLoaded(bitmap);
                }

                @Override
                public void onFailed(String error) {
                    origin.onFailed(error);
                }
            };
        }

        File cacheFile = getCacheFile(context, url);
        if (cacheFile == null) return;
        BitmapDecodeTask task = new BitmapDecodeTask(wrapper, view, width, height);
        // A missing or zero-length file is downloaded again; otherwise the existing file is
        // decoded directly on this thread.
        if (!cacheFile.exists() || cacheFile.length() <= 0) {
            Downloader.download(context, url, cacheFile, task);
        } else {
            task.onDownloaded(url, cacheFile);
        }
    }

    public final void loadAsync(final Context context, final String url, final ImageCallback callback, final ImageView view, final int width, final int height) {
        // Every load variant lands here, which keeps file I/O, downloading and decoding off the
        // caller's thread.
        TaskExecutor.execute(new Callable<Object>() {

            @Override
            public Object call() {

                loadInternal(context, url, callback, view, width, height);
                return null;
            }

        }, TaskExecutor.IMAGE_POOL);
    }
}
