/*
 * Finds files with identical contents among candidate groups and arranges them into a category
 * tree for display. scan hashes each file of every candidate group of two or more with MD5,
 * regroups the files by hex digest, and turns each digest shared by two or more files into a group
 * node whose children are those files. categorize then moves each group's files under a category
 * node chosen from the name's extension and sorts the categories. The result is kept in static
 * fields shared by all callers, and scan reuses it until the interval from ScanController passes,
 * first pruning lone groups with removeSingles.
 */
package app.duplicate;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

import app.clean.ScanController;
import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;

import app.cleaner.scan.MediaExtensions;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;
import app.util.CollectionHelper;
import app.util.EncryptUtils;
import app.util2.MimeUtils;

public final class DuplicateScanner {
    /**
     * Single shared instance, created when the class is loaded.
     */
    public static final DuplicateScanner INSTANCE;
    /**
     * Last categorized result; scan reads and writes it only through the accessors below, and it
     * carries maxCount 1019 so removeSingles will act on it.
     */
    public static ScanConfig cachedConfig;
    /**
     * Wall-clock milliseconds when a non-null result was stored; it starts at 0, so the first
     * lookup finds the cache expired unless the interval exceeds the current epoch time.
     */
    public static long cacheTimeMillis;

    static {
        DuplicateScanner duplicateScanner = new DuplicateScanner();
        INSTANCE = duplicateScanner;
    }

    /**
     * Only a non-null config refreshes the stored time; clearing keeps the old time, which does
     * not matter because a lookup then returns the null config anyway.
     */
    public final void setCachedConfig(ScanConfig scanConfig) {
        if (scanConfig != null) {
            DuplicateScanner.cacheTimeMillis = System.currentTimeMillis();
        }
        DuplicateScanner.cachedConfig = scanConfig;
    }

    // Returns the cached result, dropping it once the configured interval has passed.
    public final ScanConfig getCachedConfig() {
        // The interval is read on every lookup, so a change to ScanController's scanning interval
        // takes effect on the next call.
        long interval = ScanController.INSTANCE.scanning().getInterval();
        long cacheTimeMillis = DuplicateScanner.cacheTimeMillis;
        // Example: with an interval of 60000 and a config stored at time T, a call at T+60000
        // still returns it, while a call at T+60001 clears the cache and returns null.
        if (System.currentTimeMillis() - cacheTimeMillis > interval) {
            this.setCachedConfig(null);
            return null;
        }
        return DuplicateScanner.cachedConfig;
    }

    /**
     * Synchronized on the singleton, so concurrent calls run one at a time and the result one call
     * caches can serve the next; a fresh cache is returned, otherwise a new result is built,
     * categorized and cached.
     */
    public final synchronized ScanConfig scan(Context context, TypedScanResult duplicateTypedResult) {
        ScanConfig cachedConfig = this.getCachedConfig();
        if (cachedConfig != null) {
            // A cache hit is pruned in place, so the stored object itself loses its lone groups
            // before it is returned.
            this.removeSingles(cachedConfig);
            Objects.requireNonNull(cachedConfig);
            return cachedConfig;
        }

        // maxCount 1019 is the mark removeSingles checks; the timestamp field serves as the
        // running total of duplicate bytes and starts at zero.
        ScanConfig config = new ScanConfig();
        config.setMaxCount(1019);
        config.setItems(new ArrayList());
        config.setTimestamp(0);
        // With no candidate groups the empty config is returned without being cached, so the next
        // call scans again.
        if (duplicateTypedResult.groupedItems.isEmpty()) {
            return config;
        }
        SystemClock.elapsedRealtime();
        // Shallow copy, so removing small groups below leaves the caller's map intact, while the
        // file lists themselves stay shared.
        Map<Long, ArrayList<FileEntry>> md5GroupItems = new HashMap<>(duplicateTypedResult.groupedItems);
        // Keyed by hex digest and shared across all candidate groups, so identical files from
        // different candidate groups end up in the same list.
        Map<String, ArrayList<FileEntry>> md5Groups = new HashMap<>();

        // Regroup every candidate group by the MD5 of the file contents
        Iterator<Map.Entry<Long, ArrayList<FileEntry>>> groups = md5GroupItems.entrySet().iterator();
        while (groups.hasNext()) {
            Map.Entry<Long, ArrayList<FileEntry>> groupEntry = groups.next();
            // A group of one file cannot hold a duplicate, so it is dropped from the copy and
            // never hashed.
            if (groupEntry.getValue().size() >= 2) {
                Iterable<FileEntry> sameItems = groupEntry.getValue();
                Iterator<FileEntry> sameItemIterator = sameItems.iterator();
                while (sameItemIterator.hasNext()) {
                    FileEntry item = sameItemIterator.next();
                    String md5 = "";
                    try {
                        InputStream inputStream;
                        // A content URI takes precedence; the file path is used only when the
                        // entry has no URI.
                        if (!TextUtils.isEmpty(item.uri)) {
                            inputStream = context.getContentResolver().openInputStream(Uri.parse(item.uri));
                        } else {
                            inputStream = new FileInputStream(item.path);
                        }
                        byte[] md5Bytes = EncryptUtils.encryptMD5File(inputStream);
                        int length;
                        String hex;
                        // Hex-encode the digest, two characters per byte
                        if (md5Bytes != null && (length = md5Bytes.length) > 0) {
                            // Two characters per byte, so a 16-byte MD5 digest gives 32
                            // characters.
                            char[] hexChars = new char[length << 1];
                            int index = 0;
                            for (int i = 0; i < length; i++) {
                                int next = index + 1;
                                char[] digits = EncryptUtils.HEX_DIGITS;
                                // The mask removes sign extension: byte 0xA3 is -93, -93 >> 4 is
                                // -6, and -6 & 0xf is 10, so digits[10] and then digits[3] are
                                // written.
                                hexChars[index] = digits[md5Bytes[i] >> 4 & 0xf];
                                // index advances by two per byte, with next pointing at the
                                // low-nibble slot.
                                index = next + 1;
                                hexChars[next] = digits[md5Bytes[i] & 0xf];
                            }
                            hex = new String(hexChars);
                        } else {
                            hex = "";
                        }
                        md5 = hex;
                    } catch (IOException ignored) {
                    }
                    if (!TextUtils.isEmpty(md5)) {
                        // Get-or-create the list for this digest; the put below stores the same
                        // list again and changes nothing.
                        if (md5Groups.get(md5) == null) {
                            md5Groups.put(md5, new ArrayList<>());
                        }
                        ArrayList<FileEntry> sameMd5Items = md5Groups.get(md5);
                        sameMd5Items.add(item);
                        md5Groups.put(md5, sameMd5Items);
                    }
                }
            } else {
                groups.remove();
            }
        }
        // Second pass: only digests shared by two or more files become groups; the rest are
        // removed from the map.
        Iterator<Map.Entry<String, ArrayList<FileEntry>>> md5Iterator = md5Groups.entrySet().iterator();
        while (md5Iterator.hasNext()) {
            Map.Entry<String, ArrayList<FileEntry>> md5Entry = md5Iterator.next();
            if (md5Entry.getValue().size() >= 2) {
                ScanItem.ScanItemFactory factory = ScanItem.ROOT;
                Object value = md5Entry.getValue().get(0);
                // The group node is built from the group's first file; if the factory returns null
                // the whole group is skipped and none of its bytes are counted.
                ScanItem dataNode = factory.create((FileEntry) value, null);
                if (dataNode != null) {
                    dataNode.setChildren(new ArrayList<>());
                    // Type 0 marks the group node and type 1 its file children; the group's size
                    // is reset here and rebuilt from its files.
                    dataNode.setType(0);
                    dataNode.setSize(0);
                    Iterable<FileEntry> groupItems2 = md5Entry.getValue();
                    Iterator<FileEntry> groupItems2Iterator = groupItems2.iterator();
                    while (groupItems2Iterator.hasNext()) {
                        FileEntry child = groupItems2Iterator.next();
                        // Every copy counts, including the one that would be kept: three identical
                        // 10 MB files add 30 MB to the total.
                        config.setTimestamp(config.getTimestamp() + child.size);
                        dataNode.setSize(dataNode.getTotalBytes() + child.size);
                        // A file whose node cannot be created still adds its size to both totals
                        // but gets no child entry.
                        ScanItem childNode = ScanItem.ROOT.create(child, null);
                        if (childNode != null) {
                            childNode.setType(1);
                            ArrayList<ScanItem> children = dataNode.getChildren();
                            Objects.requireNonNull(children);
                            children.add(childNode);
                            String pathKey = CollectionHelper.INSTANCE.toKey(childNode.getName());
                            // Names whose key comes back empty are not recorded in the path list.
                            if (!TextUtils.isEmpty(pathKey)) {
                                config.getPaths().add(pathKey);
                            }
                        }
                    }
                    config.getItems().add(dataNode);
                    // The group node's own key is recorded after those of its children.
                    String pathKey = CollectionHelper.INSTANCE.toKey(dataNode.getName());
                    if (!TextUtils.isEmpty(pathKey)) {
                        config.getPaths().add(pathKey);
                    }
                }
            } else {
                md5Iterator.remove();
            }
        }

        // The categorized config, not the raw group list, is what gets cached, so later cache hits
        // and removeSingles see category nodes whose children are the files.
        ScanConfig ConfigResult = this.categorize(config);
        this.setCachedConfig(ConfigResult);
        return ConfigResult;
    }

    /**
     * Each duplicate group becomes its own category node holding that group's files. Groups with
     * the same category are not merged, so several nodes can share a title. The category is chosen
     * from the group name's extension, starting at the last dot.
     */
    public final ScanConfig categorize(ScanConfig config) {
        // The 1019 mark keeps removeSingles applicable to this result, and the byte total is
        // carried over from the grouped config.
        ScanConfig ConfigResult = new ScanConfig();
        ConfigResult.setMaxCount(1019);
        ConfigResult.setItems(new ArrayList());
        ConfigResult.setTimestamp(config.getTimestamp());
        Iterable<ScanItem> result = config.getItems();
        Iterator<ScanItem> resultIterator = result.iterator();

        while (resultIterator.hasNext()) {
            ScanItem item = resultIterator.next();
            ScanItem category = null;
            String name = item.getName();
            // A missing name is treated as empty, which yields no suffix and sends the group to
            // the MIME branch with null.
            if (name == null) {
                name = "";
            }
            // Lower-cased with the root locale so "IMG.MP4" matches ".mp4" whatever the device
            // language.
            String fileName = name.toLowerCase(Locale.ROOT);
            // The match starts at the last dot, so "a.tar.gz" yields ".gz", unless the name ends
            // with an APK entry that spans two dots (".apk.1"). A name with no dot, or with a dot
            // only at index 0, leaves suffix null.
            int dot = fileName.lastIndexOf(".");
            String suffix = null;
            if (dot > 0) {
                int startIndex = dot;
                suffix = fileName.substring(startIndex);
                // Every APK entry is checked and the last one the name ends with wins, replacing
                // the plain last-dot suffix.
                for (String apk : MediaExtensions.APK_EXTENSIONS) {
                    if (fileName.endsWith(apk)) {
                        suffix = apk;
                    }
                }
            }
            // Checks run in this order: video, APK, audio, document, then image by MIME type, else
            // generic file; a suffix listed in more than one set goes to the first. The group node
            // itself is discarded and its files move straight under the new category.
            if (MediaExtensions.VIDEO_EXTENSIONS.contains(suffix)) {
                category = new ScanItem();
                category.setChildren(new ArrayList());
                category.setTitleRes("str_res_alis_duplicate_video");
                category.setDesc("str_res_alis_duplicate_video");
                category.setFlag(1019);
                category.setType(0);
                category.setLevel(0x7F);
                Iterable<ScanItem> itemChildren2 = item.getChildren();
                if (itemChildren2 != null) {
                    Iterator<ScanItem> childrenIterator = itemChildren2.iterator();
                    while (childrenIterator.hasNext()) {
                        ScanItem child = childrenIterator.next();
                        // Each file node is re-flagged 1019 like its category, and the category's
                        // size and count become sums over its files.
                        child.setFlag(1019);
                        category.setSize(category.getTotalBytes() + child.getTotalBytes());
                        category.setCount(category.getCount() + child.getCount());
                        ArrayList<ScanItem> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            categoryChildren.add(child);
                        }
                    }
                }
            } else if (MediaExtensions.APK_EXTENSIONS.contains(suffix)) {
                category = new ScanItem();
                category.setChildren(new ArrayList());
                category.setTitleRes("str_res_alis_duplicate_apk");
                category.setDesc("str_res_alis_duplicate_apk");
                category.setFlag(1019);
                category.setType(0);
                category.setLevel(0x7F);
                Iterable<ScanItem> itemChildren2 = item.getChildren();
                if (itemChildren2 != null) {
                    Iterator<ScanItem> childrenIterator = itemChildren2.iterator();
                    while (childrenIterator.hasNext()) {
                        ScanItem child = childrenIterator.next();
                        child.setFlag(1019);
                        category.setSize(category.getTotalBytes() + child.getTotalBytes());
                        category.setCount(category.getCount() + child.getCount());
                        ArrayList<ScanItem> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            categoryChildren.add(child);
                        }
                    }
                }
            } else if (MediaExtensions.AUDIO_EXTENSIONS.contains(suffix)) {
                category = new ScanItem();
                category.setChildren(new ArrayList());
                category.setTitleRes("str_res_alis_duplicate_audio");
                category.setDesc("str_res_alis_duplicate_audio");
                category.setFlag(1019);
                category.setType(0);
                category.setLevel(0x7F);
                Iterable<ScanItem> itemChildren2 = item.getChildren();
                if (itemChildren2 != null) {
                    Iterator<ScanItem> childrenIterator = itemChildren2.iterator();
                    while (childrenIterator.hasNext()) {
                        ScanItem child = childrenIterator.next();
                        child.setFlag(1019);
                        category.setSize(category.getTotalBytes() + child.getTotalBytes());
                        category.setCount(category.getCount() + child.getCount());
                        ArrayList<ScanItem> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            categoryChildren.add(child);
                        }
                    }
                }
            } else if (MediaExtensions.DOCUMENT_EXTENSIONS.contains(suffix)) {
                category = new ScanItem();
                category.setChildren(new ArrayList());
                category.setTitleRes("str_res_alis_duplicate_document");
                category.setDesc("str_res_alis_duplicate_document");
                category.setFlag(1019);
                category.setType(0);
                category.setLevel(0x7F);
                Iterable<ScanItem> itemChildren2 = item.getChildren();
                if (itemChildren2 != null) {
                    Iterator<ScanItem> childrenIterator = itemChildren2.iterator();
                    while (childrenIterator.hasNext()) {
                        ScanItem child = childrenIterator.next();
                        child.setFlag(1019);
                        category.setSize(category.getTotalBytes() + child.getTotalBytes());
                        category.setCount(category.getCount() + child.getCount());
                        ArrayList<ScanItem> categoryChildren = category.getChildren();
                        if (categoryChildren != null) {
                            categoryChildren.add(child);
                        }
                    }
                }
            } else {
                // The leading dot is stripped before the MIME lookup, so ".jpg" becomes "jpg".
                String mimeType = null;
                if (suffix != null) {
                    int startIndex = 1;
                    mimeType = suffix.substring(startIndex);
                }
                mimeType = MimeUtils.helper.getMimeType(mimeType);
                if (MimeUtils.helper.isImage(mimeType)) {
                    category = new ScanItem();
                    category.setTitleRes("str_res_alis_duplicate_picture");
                    category.setDesc("str_res_alis_duplicate_picture");
                    category.setChildren(new ArrayList());
                    category.setFlag(1019);
                    category.setType(0);
                    category.setLevel(0x7F);
                    Iterable<ScanItem> itemChildren2 = item.getChildren();
                    if (itemChildren2 != null) {
                        Iterator<ScanItem> childrenIterator = itemChildren2.iterator();
                        while (childrenIterator.hasNext()) {
                            ScanItem child = childrenIterator.next();
                            child.setFlag(1019);
                            category.setSize(category.getTotalBytes() + child.getTotalBytes());
                            category.setCount(category.getCount() + child.getCount());
                            ArrayList<ScanItem> categoryChildren = category.getChildren();
                            if (categoryChildren != null) {
                                categoryChildren.add(child);
                            }
                        }
                    }
                } else {
                    // Anything not matched by extension or recognized as an image falls into the
                    // generic file category.
                    category = new ScanItem();
                    category.setTitleRes("str_res_alis_duplicate_file");
                    category.setDesc("str_res_alis_duplicate_file");
                    category.setChildren(new ArrayList());
                    category.setFlag(1019);
                    category.setType(0);
                    category.setLevel(0x7F);
                    Iterable<ScanItem> itemChildren2 = item.getChildren();
                    if (itemChildren2 != null) {
                        Iterator<ScanItem> childrenIterator = itemChildren2.iterator();
                        while (childrenIterator.hasNext()) {
                            ScanItem child = childrenIterator.next();
                            child.setFlag(1019);
                            category.setSize(category.getTotalBytes() + child.getTotalBytes());
                            category.setCount(category.getCount() + child.getCount());
                            ArrayList<ScanItem> categoryChildren = category.getChildren();
                            if (categoryChildren != null) {
                                categoryChildren.add(child);
                            }
                        }
                    }
                }
            }
            // Every branch assigns category, so exactly one node is added per duplicate group.
            ConfigResult.getItems().add(category);
        }
        List<ScanItem> listResult = ConfigResult.getItems();
        // Categories are ordered by ascending sort key through ResultComparator; a list of one
        // needs no sort.
        if (listResult.size() > 1) {
            Collections.sort(listResult, new ResultComparator<ScanItem>());
        }
        return ConfigResult;
    }

    // Drops groups that no longer hold more than one file and subtracts what a single leftover contributed.
    public final void removeSingles(ScanConfig config) {
        // Acts only on configs bearing the 1019 mark; null and other configs are left untouched.
        if (config != null && config.getMaxCount() == 1019) {
            Iterable<ScanItem> result = config.getItems();
            Iterator<ScanItem> resultIterator = result.iterator();
            while (resultIterator.hasNext()) {
                ScanItem iteratorItem = resultIterator.next();
                ScanItem item = iteratorItem;
                if (item.getChildren() != null) {
                    ArrayList<ScanItem> item1Children = item.getChildren();
                    Objects.requireNonNull(item1Children);
                    // Nodes with two or more children are kept as they are.
                    if (item1Children.size() > 1) {
                        continue;
                    }
                }
                ArrayList<ScanItem> children = item.getChildren();
                if (children != null && children.size() == 1) {
                    // Only a single leftover file's size is taken back out of the byte total and
                    // of the selected size.
                    config.setTimestamp(config.getTimestamp() - children.get(0).getTotalBytes());
                    config.setSize(config.getSize() - children.get(0).getSelectedSize());
                }
                // Nodes with a null child list, no children or a single child are all removed;
                // only the single-child case adjusts the totals.
                resultIterator.remove();
            }
        }
    }
}
