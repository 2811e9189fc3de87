package app.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** An image loader for the notifications: loads a URL into a bitmap, a callback or a view. */
public abstract class ImageManager {

    public interface ImageCallback {
        void onLoaded(Bitmap bitmap);

        void onFailed(String error);
    }

    public abstract void clear(Context context);

    public abstract void load(Context context, String imgUrl);

    public abstract void load(Context context, String imgUrl, int width, int height);

    public abstract void load(Context context, String imgUrl, ImageCallback callback);

    public abstract void load(Context context, String imgUrl, ImageCallback callback, int width, int height);

    public abstract void loadTo(Context context, String imgUrl, ImageView view);

    public abstract void loadTo(Context context, String imgUrl, ImageView view, int width, int height);
}
