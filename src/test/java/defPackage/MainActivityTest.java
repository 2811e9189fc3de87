package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.quavetia.qksjercts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.core.ui.BaseTabActivity;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.startup.module.manager.ModuleManager;
import app.tools.main.home.BaseTaskChecker;
import app.ui.main.list.CollectionHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The agreement flag is static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    private static int iconOf(TabLayout.Tab tab) {
        ImageView icon = tab.getCustomView().findViewById(R.id.closeButton);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    // Home tab first; tapping the second tab shows the settings page and swaps the tab icons.
    @Test
    public void secondTabShowsTheSettingsPage() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TabLayout tabs = activity.binding.tabs;

        assertEquals(2, tabs.getTabCount());
        assertEquals(R.drawable.tab_first_selected, iconOf(tabs.getTabAt(0)));
        assertEquals(R.drawable.tab_second_normal, iconOf(tabs.getTabAt(1)));
        assertTrue(BaseTabActivity.getHandlers(activity).get(0) instanceof BaseTaskChecker);
        assertTrue(BaseTabActivity.getHandlers(activity).get(0).isAdded());

        tabs.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, activity.binding.pager.getCurrentItem());
        assertEquals(R.drawable.tab_first_normal, iconOf(tabs.getTabAt(0)));
        assertEquals(R.drawable.tab_second_selected, iconOf(tabs.getTabAt(1)));
        Fragment settings = BaseTabActivity.getHandlers(activity).get(1);
        assertTrue(settings instanceof CollectionHelper);
        assertTrue(settings.isAdded());
    }
}
