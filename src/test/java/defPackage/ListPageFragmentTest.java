package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.flag.FlagStore;
import app.flag.KeptAgreement;
import app.power.PowerStats;
import app.ui.binding2.PageItemBinding;
import app.ui.holder.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ListPageFragmentTest {
    public Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        KeptAgreement.keep(application);
    }

    @After
    public void restore() {
        FlagStore.PROVIDER.get().disable(application);
        ListPageFragment.items.clear();
    }

    public static PowerStats record(long start, long end, int from, int to) {
        PowerStats stats = new PowerStats();
        stats.setStartTime(start);
        stats.setEndTime(end);
        stats.setStartCount(from);
        stats.setStopCount(to);
        return stats;
    }

    // The charge records list shows each record's length and levels; only the last row has no
    // divider; back closes the screen.
    @Test
    public void listsTheChargeRecords() {
        long now = System.currentTimeMillis();
        ListPageFragment.items.add(record(now - 5_400_000L, now, 20, 80));
        ListPageFragment.items.add(record(now - 600_000L, now, 75, 81));
        ListPageFragment screen = Robolectric.buildActivity(ListPageFragment.class).setup().get();

        RecyclerView list = screen.requireBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        PageItemBinding first = (PageItemBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        PageItemBinding last = (PageItemBinding) ((BindingViewHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("1:30", first.rangeText.getText().toString());
        assertTrue(first.rankText.getText().toString().startsWith("\u4ece20"));
        assertTrue(first.rankText.getText().toString().endsWith("80%"));
        assertEquals("0:10", last.rangeText.getText().toString());
        assertEquals(View.VISIBLE, first.divider.getVisibility());
        assertEquals(View.GONE, last.divider.getVisibility());

        screen.requireBinding().itemIcon.performClick();
        assertTrue(screen.isFinishing());
    }
}
