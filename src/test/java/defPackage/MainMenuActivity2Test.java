package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.module.feature.ui.R;
import app.startup.module.manager.ModuleManager;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivity2Test {

    // The agreement flag is static: later tests start from a fresh app.
    @After
    public void tearDown() {
        FlagStore.PROVIDER.get().disable(RuntimeEnvironment.getApplication());
    }

    // Opened from a screen, as DetailActivity opens it.
    private static MainMenuActivity2 open(Application app) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MainMenuActivity2.LAUNCHER.launch(from, "title", "action", 3, false, false, 0L);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(MainMenuActivity2.class, intent).setup().get();
    }

    // The finished page shows one of its tips and three tiles; a tile runs its route and closes,
    // and close finishes the page.
    @Test
    public void showsTipAndTilesAndTheTileOpensItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(app);
        ModuleManager.Companion.setup(app);
        MainMenuActivity2 activity = open(app);

        List<String> tips = new ArrayList<>();
        for (int res : new int[]{R.labelRes0, R.labelRes1, R.labelRes2, R.labelRes3, R.labelRes4,
                R.labelRes5, R.labelRes6, R.labelRes7, R.labelRes8, R.labelRes9, R.labelRes10,
                R.labelRes11, R.labelRes12, R.labelRes13}) {
            tips.add(activity.getString(res));
        }
        TextView tip = activity.binding.iconView;
        assertTrue(tips.contains(tip.getText().toString()));

        RecyclerView grid = activity.binding.recycler;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CacheActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        MainMenuActivity2 second = open(app);
        second.binding.closeButton.performClick();
        assertTrue(second.isFinishing());
    }
}
