package app.clean.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.tabmanagers.cores.CacheRuleProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import app.cache.category.CacheItem;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.junk.JunkScanner;
import app.scan3.CacheContract;
import app.util2.CacheLocator;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class RuleDatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
    }

    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(app);
    }

    /** An installed package's cleaning rule comes out of the bundled rule database, extracted on first use. */
    @Test
    public void packageRuleIsReadFromBundledDatabase() {
        CacheItem item = CleanUtilsKt.queryPkgItems(app, Collections.singletonList("com.example.cache"));

        assertTrue(new File(app.getFilesDir(), "ccn/ccn.db").isFile());
        assertTrue(new File(app.getFilesDir(), "ccn/tcv.nkp").isFile());
        List<JunkScanner> rules = item.pkgItems.get("com.example.cache");
        assertEquals(1, rules.size());
        assertEquals(101, rules.get(0).mode);
        assertEquals(1, rules.get(0).sourceType);
        assertNotNull(rules.get(0).task.name);
    }

    /** The three providers are registered under the authorities CacheContract builds and store what they are given. */
    @Test
    public void providersAnswerThroughTheirContentUris() {
        ContentResolver resolver = app.getContentResolver();
        ContentValues pkg = new ContentValues();
        pkg.put("pkg_name", "com.example.cache");
        pkg.put("pkg_version", "7");
        ContentValues lang = new ContentValues();
        lang.put("name", "cache");
        ContentValues root = new ContentValues();
        root.put("rd", "/sdcard");

        assertNotNull(resolver.insert(CacheRuleProvider.buildUri(app, 102), pkg));
        assertNotNull(resolver.insert(CacheContract.getResidualUri(203), lang));
        Uri first = resolver.insert(CacheContract.tableUris.getTableUri("root_indexer"), root);
        // The index provider answers a known root with the id it already has.
        assertEquals(first, resolver.insert(CacheContract.tableUris.getTableUri("root_indexer"), root));
        try (Cursor c = resolver.query(Uri.withAppendedPath(CacheContract.getCacheRuleUri(), "pkg"), null, "pkg_name=?", new String[]{"com.example.cache"}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("7", c.getString(c.getColumnIndex("pkg_version")));
        }
        try (Cursor c = resolver.query(CacheContract.getResidualUri(203), null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    /** A rule database extracted from an older bundle (lower version on disk) is replaced on the next lookup. */
    @Test
    public void olderExtractedDatabaseIsReplaced() throws Exception {
        String path = CacheLocator.primary.resolvePath(app);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[0]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "ccn/tcv.nkp"))) {
            out.write('0');
        }

        assertEquals(path, CacheLocator.primary.resolvePath(app));
        CacheItem item = CleanUtilsKt.queryPkgItems(app, Collections.singletonList("com.example.cache"));
        assertEquals(1, item.pkgItems.get("com.example.cache").size());
    }
}
