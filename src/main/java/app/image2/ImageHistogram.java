/*
 * Holder for a colour histogram and the source image's pixel width and height.
 */
package app.image2;

public class ImageHistogram {
    public int[] histogram;
    public int width = 0;
    public int height = 0;
}
