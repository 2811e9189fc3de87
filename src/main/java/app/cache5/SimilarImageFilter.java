/*
 * Finds groups of near-duplicate images among cache entries under the camera directories and
 * returns them as a tree of date-titled group nodes. Each image's histogram feature is loaded into
 * a path map, every unseeded path is compared against the later ones, and groups that share an
 * image are then merged into one. Sizes and times of grouped files are refreshed from disk before
 * the tree is built, and the groups are sorted oldest first. Cancellation goes through the static
 * ImageUtils.cancelled flag, which only the feature-loading loop checks.
 */
package app.cache5;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import app.group.ImageList;
import app.image2.CorrelationCalculator;
import app.image2.ImageHistogram;
import app.image2.ImageItem;
import app.image2.ImageUtils;
import app.scan.core.FileEntry;
import app.util2.DateUtils;
import app.clean.ScanController;
import kotlin.jvm.internal.Intrinsics;

public final class SimilarImageFilter extends FilterBase {

    @Override
    public void execute() {
        // Both flags are set, but scanList reads only ImageUtils.cancelled, and only while
        // features load, so comparing and merging run to the end.
        cancelled = true;
        ImageUtils.cancelled = true;
    }

    @Override
    public FileEntry scanList(ArrayList<FileEntry> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
        this.cancelled = false;
        // No config gives null before any image is read.
        if (ScanController.config.get() == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Object obj : cacheItems) {
            FileEntry fileEntry = (FileEntry) obj;
            if (matchesScanPath(fileEntry.path)) {
                arrayList.add(obj);
            }
        }
        // Copies path, size and time into ImageItem records, the form the grouping and merge steps
        // work on.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            FileEntry fileEntry2 = (FileEntry) it.next();
            ImageItem imageItem = new ImageItem();
            imageItem.lastModified = fileEntry2.modifiedTime;
            imageItem.path = fileEntry2.path;
            imageItem.size = fileEntry2.size;
            arrayList2.add(imageItem);
        }
        // Cleared after the copy step, so a cancel raised before this point is lost and feature
        // loading still runs.
        ImageUtils.cancelled = false;
        ArrayList arrayList3 = new ArrayList();
        HashSet hashSet = new HashSet();
        // hashMap holds path to feature for images with a readable feature. hashMap0 holds path to
        // item and also keeps images whose feature came back null, though only hashMap keys are
        // ever grouped.
        HashMap<String, ImageHistogram> hashMap = new HashMap<>();
        HashMap<String, ImageItem> hashMap0 = new HashMap<>();
        for (int i2 = 0; i2 < arrayList2.size() && !ImageUtils.cancelled; i2++) {
            ImageItem imageItem2 = (ImageItem) arrayList2.get(i2);
            if (!TextUtils.isEmpty(imageItem2.path)) {
                try {
                    ImageHistogram loadFeature = ImageUtils.loadFeature(imageItem2.path);
                    if (loadFeature != null) {
                        hashMap.put(imageItem2.path, loadFeature);
                    }
                    hashMap0.put(imageItem2.path, imageItem2);
                } catch (Exception ex2) {
                    // images whose features cannot be read are skipped
                }
            }
        }
        // With zero or one feature there is nothing to compare, arrayList3 stays empty and the
        // method returns null.
        if (hashMap.size() > 1) {
            ArrayList arrayList4 = new ArrayList();
            arrayList4.addAll(hashMap.keySet());
            int i3 = 0;
            while (i3 < arrayList4.size()) {
                String str = (String) arrayList4.get(i3);
                // hashSet holds only seed paths. An image matched into a group is not added, so it
                // can seed its own overlapping group later, which is why the merge pass follows.
                if (!TextUtils.isEmpty(str) && !hashSet.contains(str)) {
                    ImageList imageList = new ImageList();
                    imageList.items.add(hashMap0.get(str));
                    hashSet.add(str);
                    ImageHistogram imageFeature = hashMap.get(str);
                    for (int i4 = i3 + 1; i4 < arrayList4.size(); i4++) {
                        String strItem = (String) arrayList4.get(i4);
                        if (!TextUtils.isEmpty(strItem) && !hashSet.contains(strItem)) {
                            ImageHistogram imageFeature2 = hashMap.get(strItem);
                            // Images match only when width and height are equal and their
                            // histograms have equal length with a correlation of at least 0.99.
                            if (imageFeature.width == imageFeature2.width && imageFeature.height == imageFeature2.height) {
                                boolean valueOf2 = false;
                                int[] iArr = imageFeature.histogram;
                                int[] iArr2 = imageFeature2.histogram;
                                if (iArr != null && iArr2 != null && iArr.length == iArr2.length && new CorrelationCalculator(iArr, iArr2).correlation >= 0.99) {
                                    valueOf2 = true;
                                }
                                if (valueOf2) {
                                    imageList.items.add(hashMap0.get(strItem));
                                }
                            }
                        }
                    }
                    // A seed with no match forms no group.
                    if (imageList.items.size() > 1) {
                        arrayList3.add(imageList);
                    }
                }
                i3++;
            }
            // merge groups that share an image into the group found first
            ArrayList list2 = new ArrayList();
            // hashMap3 maps each path to the group in list2 that now holds it, and list2 collects
            // the surviving groups in order.
            HashMap hashMap3 = new HashMap();
            if (arrayList3.size() > 0) {
                for (int i5 = 0; i5 < arrayList3.size(); i5++) {
                    ImageList imageList2 = (ImageList) arrayList3.get(i5);
                    ImageList imageList3 = null;
                    ArrayList<ImageList> others = new ArrayList<>();
                    Iterator it4 = imageList2.items.iterator();
                    while (true) {
                        if (!it4.hasNext()) {
                            break;
                        }
                        // The first of this group's images already mapped decides the target. Any
                        // other earlier group sharing an image is folded into that target too.
                        ImageList imageList4 = (ImageList) hashMap3.get(((ImageItem) it4.next()).path);
                        if (imageList4 != null) {
                            if (imageList3 == null) {
                                imageList3 = imageList4;
                            } else if (imageList4 != imageList3 && !others.contains(imageList4)) {
                                others.add(imageList4);
                            }
                        }
                    }
                    if (imageList3 != null) {
                        ImageList imageList5 = imageList3;
                        if (imageList5 != null) {
                            // Example: with groups {A,B}, {C,D} and then {B,D}, for the third
                            // group B points to the first group and D to the second. {C,D} is
                            // folded in and removed from list2, and the first group ends holding
                            // A, B, D and C.
                            ArrayList<ImageItem> merged = new ArrayList<>(imageList2.items);
                            for (ImageList other : others) {
                                merged.addAll(other.items);
                                list2.remove(other);
                            }
                            // Adds each merged item unless the target already has its path, so a
                            // path appears once per group.
                            for (ImageItem imageItem3 : merged) {
                                Iterator it3 = imageList5.items.iterator();
                                while (true) {
                                    if (it3.hasNext()) {
                                        if (imageItem3.path.equals(((ImageItem) it3.next()).path)) {
                                            break;
                                        }
                                    } else {
                                        imageList5.items.add(imageItem3);
                                        break;
                                    }
                                }
                            }
                            // Points every merged path, including those of folded groups, at the
                            // target so later groups find it.
                            for (ImageItem imageItem4 : merged) {
                                hashMap3.put(imageItem4.path, imageList5);
                            }
                        }
                    } else {
                        // No image was seen before, so the group survives as it is and claims its
                        // paths.
                        ImageList imageList6 = imageList2;
                        list2.add(imageList6);
                        for (ImageItem imageItem5 : imageList6.items) {
                            hashMap3.put(imageItem5.path, imageList6);
                        }
                    }
                }
            }
            if (list2.size() > 0) {
                Iterator it5 = list2.iterator();
                while (it5.hasNext()) {
                    Iterator it6 = ((ImageList) it5.next()).items.iterator();
                    while (it6.hasNext()) {
                        ImageItem imageItem6 = (ImageItem) it6.next();
                        File file = new File(imageItem6.path);
                        // Size and modified time are reread from the file when it exists; a
                        // missing file keeps the values copied from its cache entry.
                        if (file.exists()) {
                            imageItem6.size = file.length();
                            imageItem6.lastModified = file.lastModified();
                        }
                    }
                }
            }
            // From here the result is the merged list, not the raw groups.
            arrayList3 = list2;
        }
        ArrayList arrayList102 = arrayList3;
        Intrinsics.checkNotNullExpressionValue(arrayList102, "listResult");
        if (arrayList102.isEmpty()) {
            // Finding no group gives null rather than an empty root.
            return null;
        }
        // The root node sits at depth 34, with groups beneath at depth 37 and files at depth 35;
        // the root size sums its groups.
        FileEntry fileEntry3 = new FileEntry();
        fileEntry3.children = new ArrayList();
        fileEntry3.title = "str_res_alis_similar_image";
        fileEntry3.depth = 34;
        fileEntry3.isFile = false;
        fileEntry3.size = 0L;
        fileEntry3.expanded = false;
        fileEntry3.locked = false;
        Iterator it7 = arrayList102.iterator();
        while (it7.hasNext()) {
            ImageList imageList7 = (ImageList) it7.next();
            FileEntry fileEntry4 = new FileEntry();
            fileEntry4.expanded = false;
            fileEntry4.locked = false;
            fileEntry4.depth = 37;
            fileEntry4.size = 0L;
            fileEntry3.isFile = false;
            fileEntry4.children = new ArrayList();
            Iterable iterable = imageList7.items;
            Intrinsics.checkNotNullExpressionValue(iterable, "it.itemList");
            Iterator it8 = iterable.iterator();
            while (it8.hasNext()) {
                ImageItem next = (ImageItem) it8.next();
                FileEntry fileEntry5 = new FileEntry();
                fileEntry5.expanded = false;
                fileEntry5.locked = false;
                String str2 = next.path;
                Intrinsics.checkNotNullExpressionValue(str2, "imageItem.filePath");
                fileEntry5.path = str2;
                fileEntry5.isFile = true;
                long j = next.size;
                fileEntry5.size = j;
                fileEntry5.depth = 35;
                fileEntry5.modifiedTime = next.lastModified;
                // Group size is the sum of its files, taken from the refreshed ImageItem sizes.
                fileEntry4.size += j;
                ArrayList<FileEntry> arrayList7 = fileEntry4.children;
                Intrinsics.checkNotNull(arrayList7);
                arrayList7.add(fileEntry5);
            }
            ArrayList<FileEntry> arrayList8 = fileEntry4.children;
            Intrinsics.checkNotNull(arrayList8);
            if (!arrayList8.isEmpty()) {
                FileEntry fileEntry6 = fileEntry4;
                Intrinsics.checkNotNullParameter(fileEntry6, "item");
                if (fileEntry6.children != null) {
                    ArrayList<FileEntry> arrayList9 = fileEntry6.children;
                    Intrinsics.checkNotNull(arrayList9);
                    if (!arrayList9.isEmpty()) {
                        ArrayList<FileEntry> arrayList10 = fileEntry6.children;
                        Intrinsics.checkNotNull(arrayList10);
                        // the group takes the earliest modification time of its images
                        long j2 = 0;
                        Iterator it9 = arrayList10.iterator();
                        while (it9.hasNext()) {
                            FileEntry fileEntry7 = (FileEntry) it9.next();
                            // Example: times 0, 500, 300 give 0, then 500, then 300. A zero is
                            // replaced by the next time and never chosen over a nonzero one, so
                            // the result is 0 only when every time is 0.
                            if (j2 == 0) {
                                j2 = fileEntry7.modifiedTime;
                            } else if (fileEntry7.modifiedTime != 0 && j2 > fileEntry7.modifiedTime) {
                                j2 = fileEntry7.modifiedTime;
                            }
                        }
                        fileEntry6.modifiedTime = j2;
                    }
                }
                FileEntry fileEntry8 = fileEntry6;
                Intrinsics.checkNotNullParameter(fileEntry8, "item");
                // The group is titled with that earliest time, formatted by DateUtils.formatter.
                fileEntry8.title = DateUtils.formatter.format(fileEntry8.modifiedTime);
                fileEntry3.size += fileEntry8.size;
                ArrayList<FileEntry> arrayList11 = fileEntry3.children;
                Intrinsics.checkNotNull(arrayList11);
                arrayList11.add(fileEntry8);
            }
        }
        // Groups end up oldest first by that earliest time.
        sortByModified(fileEntry3.children);
        return fileEntry3;
    }
}
