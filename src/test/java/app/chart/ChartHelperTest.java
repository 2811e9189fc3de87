package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.power.MonitorStart;
import app.power.PowerMonitor;
import app.power.callback.ResultCallback;
import app.power.history.BatteryLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartHelperTest {

    @Test
    public void todaysLevelLineShowsTheLoggedLevelAtItsHour() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 77);
        app.sendStickyBroadcast(battery);
        ShadowLooper.idleMainLooper();

        Object[] logs = new Object[1];
        for (int i = 0; i < 50 && (logs[0] == null || ((List<?>) logs[0]).isEmpty()); i++) {
            Thread.sleep(50);
            PowerMonitor.Companion.batteryLog(midnight.getTimeInMillis(), Long.MAX_VALUE, new ResultCallback<List<BatteryLog>>() {
                @Override
                public void onResult(List<BatteryLog> result) {
                    logs[0] = result;
                }

                @Override
                public void onError(int code, String message) {
                }
            });
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        LineChart chart = new LineChart(app);
        ChartHelper.INSTANCE.setupDetailChart(chart, app);
        @SuppressWarnings("unchecked")
        List<BatteryLog> today = (List<BatteryLog>) logs[0];
        ChartHelper.INSTANCE.setupLineChart(chart, today, app);

        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Entry entry = chart.getData().getDataSetByIndex(0).getEntryForIndex(hour);
        assertEquals(77f, entry.getY(), 0f);
        // The line is drawn in the chart's line colour.
        chart.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 480, 240);
        Bitmap bitmap = Bitmap.createBitmap(480, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        chart.draw(new Canvas(bitmap));
        int y = (int) chart.py(77f);
        int x = (int) chart.px(hour);
        assertNotEquals(Color.WHITE, bitmap.getPixel(x, y));
    }
}
