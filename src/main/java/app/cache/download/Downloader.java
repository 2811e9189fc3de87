package app.cache.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.io.util.IoUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a URL into a file on the calling thread. The file is written under a temporary name
 * and kept only when the callback's size (0 = any) and check accept it; then the callback is told.
 */
public final class Downloader {
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        int getExpectedSize();

        boolean verify(String url, File file);

        void onDownloaded(String url, File file);
    }

    public static boolean download(Context context, String url, File file, Callback callback) {
        File tmp = new File(file.getPath() + ".tmp");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(tmp)) {
                IoUtils.copy(in, out);
            }
        } catch (Exception e) {
            tmp.delete();
            return false;
        }
        int expected = callback != null ? callback.getExpectedSize() : 0;
        if ((expected > 0 && tmp.length() != expected)
                || (callback != null && !callback.verify(url, tmp))
                || !tmp.renameTo(file)) {
            tmp.delete();
            return false;
        }
        if (callback != null) {
            callback.onDownloaded(url, file);
        }
        return true;
    }
}
