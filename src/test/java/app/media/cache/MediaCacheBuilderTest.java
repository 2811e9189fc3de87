package app.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.clean.junk.ScanConfig;
import app.clean.junk.ScanItem;
import app.scan.core.FileEntry;
import app.scan.core.TypedScanResult;

@RunWith(RobolectricTestRunner.class)
public class MediaCacheBuilderTest {
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    private String write(String name, int n) throws Exception {
        File f = new File(dir.getRoot(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[n]); }
        return f.getPath();
    }

    /** WeChat's image2 cache: the .jpg files stay in their group, the other files go to the kind-145 group. */
    @Test
    public void image2FilesAreSplitByTheirNames() throws Exception {
        String folder = "Android/data/com.tencent.mm/MicroMsg/0123456789abcdef0123456789abcdef/image2/ab/cd/";
        FileEntry child = new FileEntry();
        child.kind = 131;
        child.path = dir.getRoot() + "/" + folder;
        child.paths = new LinkedHashSet<>(List.of(write(folder + "p.jpg", 300), write(folder + "q.dat", 200)));
        child.checked = true;
        child.size = 500;
        FileEntry top = new FileEntry();
        top.children = new ArrayList<>(List.of(child));
        TypedScanResult typed = new TypedScanResult(120);
        typed.items.add(top);

        ScanConfig config = new MediaCacheBuilder().convert(typed);

        Map<Integer, String> byKind = new HashMap<>();
        for (ScanItem group : config.getItems()) {
            StringBuilder names = new StringBuilder();
            for (ScanItem file : group.getChildren()) names.append(file.getName());
            byKind.put(group.getKind(), names.toString());
            // Each group counts just its own files' bytes, so a fully counted group is checked.
            assertTrue(group.getKind() + " counted " + group.getChildSize(), group.isChecked());
        }
        assertEquals(Map.of(131, "p.jpg", 145, "q.dat"), byKind);
    }
}
