package app.image.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.notify.ImageManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class CachedImageLoaderTest {

    private static Bitmap load(Context context, CachedImageLoader loader, String url) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Bitmap> result = new AtomicReference<>();
        loader.load(context, url, new ImageManager.ImageCallback() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                result.set(bitmap);
                done.countDown();
            }

            @Override
            public void onFailed(String error) {
                done.countDown();
            }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return result.get();
    }

    @Test
    public void imageIsDownloadedOnceThenDecodedFromTheFileCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap image = Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
            server.start();
            String url = server.url("/banner.png").toString();
            CachedImageLoader loader = new CachedImageLoader();

            Bitmap first = load(context, loader, url);
            assertEquals(6, first.getWidth());

            Bitmap second = load(context, loader, url);
            assertEquals(3, second.getHeight());
            assertEquals(1, server.getRequestCount());
            assertTrue(CachedImageLoader.getCacheFile(context, url).length() > 0);
        }
    }

    /** A view not laid out yet (size 0) gets the cached image at full size; the sample-size loop ends. */
    @Test(timeout = 20000)
    public void cachedImageLoadsIntoAViewNotYetMeasured() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "http://localhost/unmeasured.png";
        try (FileOutputStream out = new FileOutputStream(CachedImageLoader.getCacheFile(context, url))) {
            Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(context);

        new CachedImageLoader().loadTo(context, url, view);
        while (view.getDrawable() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(6, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }
}
