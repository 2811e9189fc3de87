/*
 * Flattens a tree of ScanItem results into CleanItem descriptors, one for each node. collect calls
 * prepare on the node and uses its scan code to set the CleanItem flags. It then either recurses
 * into the children, which first take the parent's external flag and tag, or fills in the leaf's
 * URI, file or directory and records it in DeletedPathRegistry. The returned list holds the node's
 * own CleanItem first, then its descendants' in depth-first order.
 */
package app.clean2;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;

import app.util2.ExternalPaths;
import app.clean.ScanController;
import app.clean.junk.ScanItem;

public final class RubbishCollector {

    public static final Collector instance = new Collector();

    public final static class Collector {

        /**
         * Returns null only when ScanController has no context. A node with two leaf children
         * yields three entries: the parent's, with no paths set, then one for each child.
         */
        public final ArrayList<CleanItem> collect(ScanItem rubbish) {

            Context context = ScanController.getContext();
            if (context == null) {
                return null;
            }

            ArrayList<CleanItem> deleteInfos = new ArrayList<>();

            CleanItem di = new CleanItem();
            ArrayList<ScanItem> subItems = rubbish.getChildren();
            di.type = rubbish.getType();

            rubbish.prepare();

            // The scan code decides whether the item is deleted as a file or a directory
            // and whether its MediaStore entries are removed as well
            switch (rubbish.getCode()) {
                // A code not listed here keeps CleanItem's defaults: file mode, no MediaStore
                // removal, not external and no tag. Code 5 switches to directory mode only when a
                // directory path is present.
                case 5:
                    if (!TextUtils.isEmpty(rubbish.getDirPath())) {
                        di.fromMediaStore = false;
                        di.isFile = false;
                        di.isExternal = rubbish.isExternal();
                        di.tag = rubbish.getTag();
                    }
                    break;

                case 8:
                    // Code 8 calls skip on the item and then gets the same file-mode settings as
                    // codes 12, 23 and 47.
                    rubbish.skip();
                    // falls through
                case 12:
                case 23:
                case 47:
                    di.fromMediaStore = false;
                    di.isFile = true;
                    di.isExternal = rubbish.isExternal();
                    di.tag = rubbish.getTag();
                    break;
                case 2:
                    // Code 2 takes both the MediaStore flag and the file flag from the item, and
                    // calls advance before the external flag and tag are read.
                    di.fromMediaStore = rubbish.isMediaItem();
                    di.isFile = rubbish.isFile();
                    rubbish.advance();
                    di.isExternal = rubbish.isExternal();
                    di.tag = rubbish.getTag();
                    break;
                case 14:
                    // Code 14 without an alternate path keeps the defaults; with one, it gets the
                    // directory-mode settings of codes 11, 43 and 46.
                    if (rubbish.getAltPath() == null) {
                        break;
                    }
                    // falls through
                case 11:
                case 43:
                case 46:
                    di.fromMediaStore = false;
                    di.isFile = false;
                    di.isExternal = rubbish.isExternal();
                    di.tag = rubbish.getTag();
                    break;
                case 7:
                case 13:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 22:
                case 30:
                case 40:
                    // These codes delete as files and also remove the matching MediaStore rows.
                    di.fromMediaStore = true;
                    di.isFile = true;
                    di.isExternal = rubbish.isExternal();
                    di.tag = rubbish.getTag();
                    break;
            }

            deleteInfos.add(di);

            if (subItems != null) {
                for (ScanItem it : subItems) {
                    // Each child is given the parent's external flag and tag before recursing,
                    // replacing its own values; a null result from a child is dropped.
                    it.setExternal(rubbish.isExternal());
                    it.setTag(rubbish.getTag());
                    ArrayList<CleanItem> subArray = this.collect(it);
                    if (subArray != null) {
                        deleteInfos.addAll(subArray);
                    }
                }
            } else {
                ExternalPaths.UriResolver uriResolver;
                // A leaf with a URI stores only the URI in the CleanItem, while the path resolved
                // from it goes into localIds under the item's id and into the registry's directory
                // set.
                if (!TextUtils.isEmpty(rubbish.getUri())) {
                    di.uris = new HashSet<>();
                    di.uris.add(rubbish.getUri());
                    uriResolver = ExternalPaths.UriResolver.INSTANCE;
                    String uri = rubbish.getUri();
                    String path = uriResolver.resolve(context, uri);
                    di.localIds.put(rubbish.getId(), path);
                    DeletedPathRegistry deletedPathRegistry = DeletedPathRegistry.instance;
                    deletedPathRegistry.addTimestamp(rubbish.getId());
                    // The timestamp is taken from getTotalBytes and is later passed by
                    // CacheDeleter to ScanFile.markDeleted.
                    di.timestamp = rubbish.getTotalBytes();
                    DeletedPathRegistry.instance.addDir(path);
                    return deleteInfos;
                } else {
                    // A file node built from an entry holds its path as the display name; child
                    // nodes hold it as the file path.
                    String filePath = TextUtils.isEmpty(rubbish.getFilePath()) ? rubbish.getDisplayName() : rubbish.getFilePath();
                    // A leaf is filed as a file when it reports isFile, or when it has a file path
                    // but no directory path; when isFile is true, an empty path may still be
                    // stored.
                    if (rubbish.isFile() || (!TextUtils.isEmpty(filePath) && TextUtils.isEmpty(rubbish.getDirPath()))) {
                        di.files = new HashSet<>();
                        di.files.add(filePath);
                        di.localIds.put(rubbish.getId(), filePath);
                        di.timestamp = rubbish.getTotalBytes();
                        DeletedPathRegistry.instance.addTimestamp(rubbish.getId());
                        String result = filePath;
                        if (result == null) {
                            return deleteInfos;
                        }
                        DeletedPathRegistry.instance.addDir(result);
                        return deleteInfos;
                    } else if (TextUtils.isEmpty(rubbish.getDirPath())) {
                        // A leaf with no URI, file path or directory path stays in the list with
                        // no paths set.
                        return deleteInfos;
                    } else {
                        di.dirs = new HashSet<>();
                        di.dirs.add(rubbish.getDirPath());
                        di.localIds.put(rubbish.getId(), rubbish.getDirPath());
                        di.timestamp = rubbish.getTotalBytes();
                        DeletedPathRegistry.instance.addTimestamp(rubbish.getId());
                        String result = rubbish.getDirPath();
                        if (result == null) {
                            return deleteInfos;
                        }
                        DeletedPathRegistry.instance.addDir(result);
                        return deleteInfos;
                    }
                }
            }

            // Only nodes with children reach this line; their own CleanItem carries flags but no
            // paths.
            return deleteInfos;
        }
    }
}
