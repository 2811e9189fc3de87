/*
 * Image helpers built on BitmapFactory, which first decode only the bounds to pick a sample size
 * near 256×256 and then decode the pixels. loadFeature reduces an image to a 64-bucket colour
 * histogram taken from a 64×64 thumbnail. isBlankImage decides whether most pixels are very dark
 * or very bright, and isImageFile checks the MIME type of the extension. toGray supplies the
 * luminance used by both pixel passes.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import app.util2.MimeUtils;

public class ImageUtils {

    public static volatile boolean cancelled=false;

    /**
     * Weights red, green and blue by 0.2989, 0.5870 and 0.1140 and ignores alpha; an input of 0
     * returns 0 at once. For example, opaque white gives 255*0.9999=254.97, which truncates to
     * 254.
     */
    public static int toGray(int color) {
        if (color == 0)
            return 0;
        return (int) (((color & 0xff0000) >> 16) * 0.2989 + ((color & 0xff00) >> 8) * 0.5870 + (color & 0xff) * 0.1140);
    }

    /**
     * Options must already hold outWidth and outHeight from a bounds-only decode. The method
     * returns the larger of the rounded height and width ratios, or 1 when the image already fits.
     * For example, 1024×768 against 256×256 gives ratios 4 and 3, so it returns 4.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        final int originHeight = options.outHeight;
        final int originWidth = options.outWidth;
        int inSampleSize = 1;
        if (originHeight > height || originWidth > width) {
            int heightRatio = Math.round((float) originHeight / (float) height);
            int widthRatio = Math.round((float) originWidth / (float) width);
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Returns null when the source is under 256 pixels on either side, or when the sampled bitmap
     * is under 64 on either side. Throws when the full decode fails.
     */
    public static ImageHistogram loadFeature(String filePath) throws Exception {
        ImageHistogram imageHistogram = new ImageHistogram();
        int gg = 64;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        BitmapFactory.decodeFile(filePath, options);
        if (options.outWidth < gg * 4 ||
                options.outHeight < gg * 4) {
            return null;
        }
        imageHistogram.width = options.outWidth;
        imageHistogram.height = options.outHeight;
        options.inSampleSize = calculateInSampleSize(options, 256, 256);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            throw new Exception("parse failed.");
        }
        int[] histogram = new int[gg];
        for (int i = 0; i < histogram.length; i++) {
            histogram[i] = 0;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A very elongated image, such as 5000×256, gets a large sample size that can leave its
        // short side under 64.
        if (w < gg || h < gg) {
            return null;
        }
        float scaleWidth = gg / (float) w;
        float scaleHeight = gg / (float) h;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        int gray = 0;
        // Scales to 64×64 with filtering, so the thumbnail fits the gg*gg pixel buffer.
        Bitmap tmp = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        w = tmp.getWidth();
        h = tmp.getHeight();
        int[] pixels = new int[gg * gg];
        tmp.getPixels(pixels, 0, w, 0, 0, w, h);

        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int value = 0;
                // An index outside the buffer leaves value at 0, which is counted in bucket 0.
                try {
                    value = pixels[x * w + y];
                } catch (Exception ignored) {
                }
                int r = (value & 0xff0000) >> 16;
                int g = (value & 0xff00) >> 8;
                int b = value & 0xff;
                gray += (toGray(value) & 0xff) / 64;
                r /= 64;
                g /= 64;
                b /= 64;
                // Each channel is cut to 2 bits (0–3), and r*16+g*4+b packs them into 0–63. For
                // example, pure red (255,0,0) gives 3*16, which is bucket 48.
                int bucket = r * 16 + g * 4 + b;
                histogram[bucket]++;
            }
        }
        imageHistogram.histogram = histogram;
        int grayAvg = gray / (w * h);
        return imageHistogram;
    }

    /** True when the extension after the path's last dot maps to an image/ MIME type. */
    public static boolean isImageFile(String filePath) {
        if (TextUtils.isEmpty(filePath))
            return false;
        // For a path with no dot, lastIndexOf returns -1, so the whole path is treated as the
        // extension.
        String ext = filePath.substring(filePath.lastIndexOf('.') + 1);
        return MimeUtils.helper.isImage(MimeUtils.helper.getMimeType(ext));
    }

    //defined as blackImage and whiteImage
    public static boolean isBlankImage(String filePath) {
        // An empty path or an undecodable file returns false, meaning not blank.
        if (TextUtils.isEmpty(filePath))
            return false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 256, 256);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return false;
        }
        final int w = bitmap.getWidth();
        final int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The first pass overwrites each pixel in place with its gray value, which the second pass
        // then classifies.
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int value = pixels[y * w + x];
                value = toGray(value);
                pixels[y * w + x] = value;
            }
        // gt0 counts pixels above 51 and gt1 the rest; st0 counts pixels above 204 and st1 the
        // rest.
        int gt0 = 0;
        int gt1 = 0;
        int st0 = 0;
        int st1 = 0;
        for (int x = 0; x < w; x++)
            for (int y = 0; y < h; y++) {
                int value = 0;
                try {
                    value = pixels[y * w + x];
                } catch (Exception ignored) {
                }
                if (value > 51) {
                    gt0++;
                } else {
                    gt1++;
                }
                if (value > 204) {
                    st0++;
                } else {
                    st1++;
                }
            }
        // With bright fraction f, the first score is 0.2f+0.8(1-f)=0.8-0.6f, which is below 0.3
        // only when f exceeds 5/6. So an image is blank when more than about 83% of its pixels are
        // above 204, or by the same algebra when more than about 83% are at or below 51.
        boolean b = (st0 * 0.2 + st1 * 0.8) / (w * h * 1.0) < 0.3 ||
                (gt1 * 0.2 + gt0 * 0.8) / (w * h * 1.0) < 0.3;
        return b;
    }


}
