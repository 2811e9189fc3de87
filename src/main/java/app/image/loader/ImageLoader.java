/*
 * Wraps Glide to load images by URL. loadImage requests a Bitmap, resized only when a size is
 * given, and reports the result or failure message to an optional callback. preload and the
 * three-argument loadImage fill in a null callback or the -1 size. loadInto shows the image in an
 * ImageView and makes the view visible as loading starts. clearCache empties Glide's memory cache
 * on the main thread and its disk cache on a background task.
 */
package app.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.concurrent.Callable;

import app.notify.ImageManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

import app.crash.util.StringDecoder;
import bolts.Task;

public class ImageLoader {
    static {
        StringDecoder.decode("");
    }

    public static void loadImage(Context context, String url,ImageManager.ImageCallback callback,
                                 int width, int height) {
        RequestBuilder<Bitmap> builder =  Glide.with(context)
                .asBitmap();
        builder.load(url);
        // 仅当显式指定了尺寸时才调整大小
        if (width > -1 && height > -1) {
            builder.override(width, height);
        }
        builder.listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target,
                                   boolean isFirstResource) {
                // A null callback, as with preload, drops the failure without notice.
                if (callback != null) {
                    String message = (e != null) ? e.getMessage() : StringDecoder.decode("");
                    callback.onFailed(message);
                }
                // Returning true marks the failure as handled, so Glide does not pass it on to the
                // target.
                return true; // 表示异常事件已经手动处理过
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target,
                                           DataSource dataSource, boolean isFirstResource) {
                // The builder was made with asBitmap, so the resource is always a Bitmap here.
                return handleBitmap((Bitmap) resource, model, target, dataSource, isFirstResource);
            }
            public boolean handleBitmap(Bitmap bitmap, Object model, Target<Bitmap> target,
                                        DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onLoaded(bitmap);
                }
                // Returning true here likewise keeps Glide from passing the resource to the
                // target.
                return true;
            }
        });
        // There is no view target, so the listener is the only place a result arrives.
        builder.submit();
    }

    public static void clearCache(Context context) {
        // 在主线程调用来清理内存图片缓存
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Glide requires clearMemory to run on the main thread, which is why it is
                    // posted there. Any exception is ignored.
                    Glide.get(context).clearMemory();
                } catch (Exception e) {}
            }
        });
        // 清理硬盘缓存
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                try {
                    // Glide requires clearDiskCache to run off the main thread. Any error is
                    // swallowed, and the task's result is null.
                    Glide.get(context).clearDiskCache();
                } catch (Exception e) {}
                return null;
            }
        });
    }
    public static void loadInto( Context context, String url, ImageView view) {

        // 使用 Request Builder 加载图片
        RequestBuilder builder = (RequestBuilder) Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        builder.into(new DrawableImageViewTarget(view) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Setting the view visible at load start makes a hidden view appear before the
                // image arrives.
                view.setVisibility(View.VISIBLE);
            }
        });
    }
    public static void preload( Context context, String url) {
        // With no callback, this only fetches the image so Glide can cache it.
        loadImage(context, url, null);
    }
    public static void loadImage( Context context, String url, ImageManager.ImageCallback callback) {
        loadImage(context, url, callback, -1, -1); // 使用默认尺寸
    }
}
