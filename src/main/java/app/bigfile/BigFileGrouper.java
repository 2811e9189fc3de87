/*
 * Reorganises a scan result list in place so that the first group of type 1006 holds at most two
 * sub-groups instead of its flat file entries: one for files whose path contains /DCIM/Camera,
 * ignoring case, and one for all other files. The shared INSTANCE Splitter, built in the static
 * initializer, does the work and returns nothing. Each moved file gets state 1, and each sub-group
 * sums the counts and sizes of its files.
 */
package app.bigfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.clean.junk.ScanItem;

public final class BigFileGrouper {
    public static final BigFileGrouper.Splitter INSTANCE;

    public static final class Splitter {


        public final void split(ArrayList<ScanItem> list) {
            ScanItem bigFileGroup = null;
            if (list == null) {
                return;
            }
            Iterator<ScanItem> iterator = list.iterator();

            while (iterator.hasNext()) {
                ScanItem group = iterator.next();
                // Only the first group with type 1006 is used; any later one is left untouched.
                if (group.getType() == 1006) {
                    bigFileGroup = group;
                    break;
                }
            }

            if (bigFileGroup == null) {
                return;
            }

            // With no such group, or a group without items, the list is left exactly as it was.
            if (bigFileGroup.getItems() == null || bigFileGroup.getItems().isEmpty()) {
                return;
            }

            // Files under the camera folder go to the album entry, all others to the other entry
            ScanItem album = new ScanItem();
            album.setTitle("str_res_alis_bigfile_album");
            album.setLabel("str_res_alis_bigfile_album");
            album.setDescription("str_res_alis_bigfile_album");
            album.setSubtitle("str_res_alis_bigfile_from_album");
            album.setType(10061);
            album.setCategory(105);
            album.setChildren(new ArrayList<>());
            ScanItem other = new ScanItem();
            other.setTitle("str_res_alis_bigfile_other");
            other.setLabel("str_res_alis_bigfile_other");
            other.setType(10062);
            other.setCategory(105);
            other.setChildren(new ArrayList<>());
            ArrayList<ScanItem> items = bigFileGroup.getItems();
            if (items != null) {
                for (ScanItem it : items) {
                    String pth = it.getPath();
                    boolean inAlbum = false;
                    if (pth != null) {
                        pth = pth.toLowerCase(Locale.ROOT);

                        String src = "/DCIM/Camera";

                        src = src.toLowerCase(Locale.ROOT);

                        // This is a substring match, so /storage/emulated/0/DCIM/Camera/a.jpg and
                        // /sdcard/dcim/camera2/b.jpg both go to the album entry.
                        inAlbum = pth.contains(src);
                    }
                    it.setState(1);
                    ArrayList<ScanItem> children;
                    if (inAlbum) {
                        album.setCount(album.getCount() + it.getCount());
                        album.setSize(album.getTotalBytes() + it.getTotalBytes());
                        children = album.getChildren();
                        if (children != null) {
                            children.add(it);
                        }
                    } else {
                        other.setCount(other.getCount() + it.getCount());
                        other.setSize(other.getTotalBytes() + it.getTotalBytes());
                        children = other.getChildren();
                        if (children != null) {
                            children.add(it);
                        }
                    }
                }
            }

            // The clear comes after the loop, so every original file is already held as a child of
            // album or other before the group drops it.
            ArrayList<ScanItem> groupItems = bigFileGroup.getItems();
            if (groupItems != null) {
                groupItems.clear();
            }

            // A sub-group is added only when its summed count is above zero, album first; if all
            // files report count 0, the group ends with an empty item list.
            if (album.getCount() > 0L) {
                groupItems = bigFileGroup.getItems();
                if (groupItems != null) {
                    groupItems.add(album);
                }
            }

            if (other.getCount() > 0L) {
                groupItems = bigFileGroup.getItems();
                if (groupItems != null) {
                    groupItems.add(other);
                }
            }
        }


    }

    static {
        BigFileGrouper.Splitter splitter = new BigFileGrouper.Splitter();
        INSTANCE = splitter;
    }
}
