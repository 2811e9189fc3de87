package app.chart.ui.usage.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.battery.BatteryState;
import app.power.BatteryReading;
import app.power.MonitorStart;
import app.power.PowerMonitor;
import app.power.callback.ResultCallback;
import defPackage.CacheActivity;

@RunWith(RobolectricTestRunner.class)
public class WeeklyBarsTest {

    @After
    public void tearDown() throws Exception {
        MonitorStart.dropListeners();
        CacheActivity.cacheItems.clear();
    }

    @Test
    public void theRecordsTabShowsTheWeeksChargedAmountAsBars() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        // The monitor's log outlives a test: today's charged amount logged before this one.
        long before = chargedToday();
        MonitorStart.logBattery(app, 30, true);
        MonitorStart.logBattery(app, 31, true);
        MonitorStart.logBattery(app, 33, true);
        MonitorStart.logBattery(app, 33, false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();

        // Created, then the records tab chosen before the first tab's chart (hidden date pattern) shows.
        ActivityController<CacheActivity> controller = Robolectric.buildActivity(CacheActivity.class).create();
        CacheActivity history = controller.get();
        for (int i = 0; i < 100 && CacheActivity.cacheItems.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        history.binding.subtitleText.performClick();
        ShadowLooper.idleMainLooper();
        controller.start().resume().visible();
        AppConfig page = null;
        for (int i = 0; i < 100 && (page == null || page.hasBinding().chart.getData() == null); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            if (history.cacheStore.isAdded() && !history.cacheStore.getChildFragmentManager().getFragments().isEmpty()) {
                page = (AppConfig) history.cacheStore.getChildFragmentManager().getFragments().get(0);
            }
        }

        BarData bars = page.hasBinding().chart.getData();
        IBarDataSet week = bars.getDataSetByIndex(0);
        assertEquals(1, week.getEntryCount());
        BarEntry today = week.getEntryForIndex(0);
        // 30 % -> 33 % charged: 3 % of the design capacity more than before.
        long capacity = (long) BatteryState.INSTANCE.getCapacity();
        assertEquals(before + 3 * capacity / 100, (long) today.getY());
        assertSame(CacheActivity.cacheItems.get(0), (BatteryReading) today.getData());
        assertEquals(String.valueOf(before + 3 * capacity / 100), page.hasBinding().countText.getText().toString());
        // The day had screen-on time, so the empty view is gone.
        assertEquals(View.GONE, page.hasBinding().emptyView.getVisibility());
    }

    private static long chargedToday() throws InterruptedException {
        List<?>[] report = new List<?>[1];
        long now = System.currentTimeMillis();
        PowerMonitor.Companion.dischargeReport(now - CacheActivity.WEEK_MILLIS, now, new ResultCallback<List<BatteryReading>>() {
            @Override
            public void onResult(List<BatteryReading> result) {
                report[0] = result;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        for (int i = 0; i < 100 && report[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return report[0].isEmpty() ? 0 : ((BatteryReading) report[0].get(0)).getCount();
    }
}
