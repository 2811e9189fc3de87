package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetia.qksjercts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.clean.ScanController;
import app.clean.junk.JunkGroup;
import app.clean.junk.ScanItem;
import app.clean.scan.ScanType;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.prironix.SizeFormatter;
import app.scan.core.ScanResultCache;
import app.scan.core.StorageVolumes;
import app.startup.module.manager.ModuleManager;
import app.ui.main.list.FileListPresenter;

/** The QQ scan's groups on the summary list, as PageLoaderActivity (mode 0) hands them on. */
@RunWith(RobolectricTestRunner.class)
public class SummaryListFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        StorageVolumes.volumePaths = null;
        StorageVolumes.primaryVolume = null;
        FlagStore.PROVIDER.get().disable(app);
        ScanResultCache.INSTANCE.clear();
        ScanController.Companion.reset();
        PageLoaderActivity.companion.getJunkGroupsAlt().clear();
    }

    /** QQ's cache folder is listed with its size; a tap hands the group's items to the picker (which cannot open here: its select colour is a hidden string). */
    @Test
    public void qqGroupsAreListedAndATapOpensThePicker() throws Exception {
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mobileqq";
        shadowOf(app.getPackageManager()).installPackage(info);
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mobileqq/cache/a.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(file)) { o.write(new byte[5000]); }

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] shown = {false};
        new FileListPresenter(host, ScanType.QQ) {
            public void showItems(ArrayList<JunkGroup> groups) {
                PageLoaderActivity.companion.getJunkGroupsAlt().addAll(groups);
                shown[0] = true;
            }
            public void onScanComplete() { shown[0] = true; }
            public void onItemsCollected(ArrayList<ScanItem> items) { }
            public void onPathSize(String path, long size) { }
            public void reportScanFailure(ScanType type, int code) { }
        }.start();
        for (long end = System.currentTimeMillis() + 20000; !shown[0] && System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        SummaryListFragment screen = Robolectric.buildActivity(SummaryListFragment.class).create().get();
        assertEquals(1, screen.adapter.getItems().size());
        JunkGroup group = (JunkGroup) screen.adapter.getItems().get(0);
        assertEquals(5000, group.getTotalSize());
        assertEquals(SizeFormatter.INSTANCE.format(5000), screen.binding.totalSizeText.getText().toString());
        assertEquals(View.GONE, screen.binding.emptyView.getVisibility());

        screen.adapter.getListener().onItemClick(new RecyclerView.ViewHolder(new View(screen)) { }, 0);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(group.getItems(), SummaryListFragment.Companion.getItems());

        // The back icon closes the screen.
        screen.findViewById(R.id.icon).performClick();
        assertTrue(screen.isFinishing());
    }
}
