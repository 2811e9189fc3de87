package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.quavetia.qksjercts.R;

import app.power.MonitorStart;
import app.ui.page.adapter.PageAdapter;
import app.ui.settings.PageConfig;

@RunWith(RobolectricTestRunner.class)
public class ChargeDiaryViewTest {

    @Test
    public void marksTodayAfterAChargeAndReportsTheTappedDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MonitorStart.await(app);
        // A charge on the checked unmarked day number, two months back, marks nothing this month.
        Calendar earlier = Calendar.getInstance();
        earlier.add(Calendar.MONTH, -2);
        earlier.set(Calendar.DAY_OF_MONTH, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1);
        earlier.set(Calendar.HOUR_OF_DAY, 10);
        MonitorStart.logAt(app, earlier.getTimeInMillis(), 30, true);
        MonitorStart.logAt(app, earlier.getTimeInMillis() + 60_000, 31, true);
        MonitorStart.logAt(app, earlier.getTimeInMillis() + 120_000, 31, false);
        MonitorStart.logBattery(app, 40, true);
        MonitorStart.logBattery(app, 41, true);
        MonitorStart.logBattery(app, 41, false);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeDiaryView diary = new ChargeDiaryView(activity, null);
        activity.setContentView(diary);
        RecyclerView grid = diary.findViewById(R.id.chargeDiaryList);
        PageAdapter adapter = (PageAdapter) grid.getAdapter();
        for (int i = 0; i < 100 && adapter.getItemCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        now.set(Calendar.DAY_OF_MONTH, 1);
        int blanks = now.get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(blanks + now.getActualMaximum(Calendar.DAY_OF_MONTH), adapter.getItemCount());
        PageConfig cell = adapter.getItem(blanks + today - 1);
        assertEquals(String.valueOf(today), cell.getText());
        assertTrue(cell.isEnabled());
        assertFalse(adapter.getItem(blanks + (today == 1 ? 1 : 0)).isEnabled());

        int[] tapped = new int[1];
        diary.setChargeDiaryOnClick((day, marked) -> {
            tapped[0] = marked ? day : -day;
            return kotlin.Unit.INSTANCE;
        });
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 2000);
        grid.findViewHolderForAdapterPosition(blanks + today - 1).itemView.performClick();
        assertEquals(today, tapped[0]);
    }
}
