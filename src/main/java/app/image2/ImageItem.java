/*
 * Describes an image file by its path, last-modified time and size; toString shows the path.
 */
package app.image2;

public class ImageItem {
    public String path;
    public long lastModified;
    public long size;

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + null + '\'' +
                ", filePath='" + path + '\'' +
                '}';
    }
}
