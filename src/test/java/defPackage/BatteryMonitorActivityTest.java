package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import app.ui.binding7.ImageProgressTextBinding;

@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorActivityTest {

    @Test
    public void listsEachAppsShareOfUseAndOpensTheDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        long[] foreground = {60_000L, 180_000L};
        String[] names = {"com.example.small", "com.example.big"};
        for (int i = 0; i < 2; i++) {
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                    .setPackageName(names[i]).setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now - 60_000L)
                    .setTotalTimeInForeground(foreground[i]).build());
        }
        BatteryMonitorActivity activity = Robolectric.buildActivity(BatteryMonitorActivity.class).setup().get();
        RecyclerView list = activity.requireBinding().detailRecycler;
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        ImageProgressTextBinding first = ImageProgressTextBinding.bind(list.getChildAt(0));
        assertEquals("com.example.big", first.title.getText().toString());
        assertEquals(75, first.progress.getProgress());

        activity.requireBinding().detailSection.performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
