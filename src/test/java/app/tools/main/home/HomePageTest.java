package app.tools.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetia.qksjercts.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.attribution.lifecycle.ServiceRegistry;
import app.flag.FlagStore;
import app.startup.module.manager.ModuleManager;
import app.ui.screen.res.binding.NestedScrollBinding;
import defPackage.MainMenuActivity;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    // The agreement flag and the registry are static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsTheToolsAndTheHeaderOpensTheMenu() {
        Context ctx = RuntimeEnvironment.getApplication();
        FlagStore.PROVIDER.get().enable(ctx);
        ModuleManager.Companion.setup(ctx);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseTaskChecker home = BaseTaskChecker.Factory.create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        NestedScrollBinding binding = home.requireBinding();

        RecyclerView grid = binding.container;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(6, grid.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.home_tool_1),
                ((TextView) grid.getChildAt(0).findViewById(R.id.frameLabel)).getText().toString());
        RecyclerView list = binding.secondaryList;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.home_row_4),
                ((TextView) list.getChildAt(3).findViewById(R.id.text)).getText().toString());

        binding.contentFrame.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainMenuActivity.class.getName(), next.getComponent().getClassName());

        list.getChildAt(1).performClick();
        Dialog support = ShadowDialog.getLatestDialog();
        assertTrue(support.isShowing());
    }
}
