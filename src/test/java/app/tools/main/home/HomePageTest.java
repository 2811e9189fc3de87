package app.tools.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetia.qksjercts.R;

import java.lang.reflect.Proxy;
import java.text.NumberFormat;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.attribution.lifecycle.ServiceRegistry;
import app.bridge.services.FeatureFlags;
import app.flag.FlagStore;
import app.flag.KeptAgreement;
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
        KeptAgreement.keep(ctx);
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

    // The status block's three states, as the pay service answers: the fetched state shows the
    // status line alone, a pending value shows that value there, else the two buttons show.
    @Test
    public void statusBlockFollowsThePayService() {
        Context ctx = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(ctx);
        ModuleManager.Companion.setup(ctx);
        boolean[] fetched = {true};
        Object kept = ServiceRegistry.INSTANCE.getServices().get(FeatureFlags.class);
        ServiceRegistry.INSTANCE.getServices().put(FeatureFlags.class, Proxy.newProxyInstance(
                FeatureFlags.class.getClassLoader(), new Class<?>[]{FeatureFlags.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "canFetch": return fetched[0];
                        case "isPending": return true;
                        case "getPendingValue": return 12345L;
                        default: return 0;
                    }
                }));
        try {
            NestedScrollBinding binding = homeIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            assertEquals(View.VISIBLE, binding.completionerror.getVisibility());
            assertEquals(View.GONE, binding.actionButton.getVisibility());

            fetched[0] = false;
            binding = homeIn(Robolectric.buildActivity(FragmentActivity.class).setup().get());
            assertEquals(View.VISIBLE, binding.completionerror.getVisibility());
            assertEquals(NumberFormat.getInstance().format(12345L), binding.completionerror.getText().toString());
            assertEquals(View.GONE, binding.primaryButton.getVisibility());
        } finally {
            ServiceRegistry.INSTANCE.getServices().put(FeatureFlags.class, kept);
        }
    }

    private static NestedScrollBinding homeIn(FragmentActivity activity) {
        BaseTaskChecker home = BaseTaskChecker.Factory.create();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home.requireBinding();
    }
}
