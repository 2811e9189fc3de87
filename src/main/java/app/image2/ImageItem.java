package app.image2;

/**
 * Describes an image file by its path, timestamp and size.
 */
public class ImageItem {
    public String filePath;
    public long timestamp;
    public long size;

    @Override
    public String toString() {
        return "ImageItem{" +
                "name='" + null + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
