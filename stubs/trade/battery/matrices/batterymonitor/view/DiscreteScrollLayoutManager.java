package trade.battery.matrices.batterymonitor.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for DiscreteScrollView's layout manager (not served): a linear layout whose smooth
 * scrolls settle an item at the start, taking the transition time per item.
 */
public class DiscreteScrollLayoutManager extends LinearLayoutManager {

    /** An adapter that wraps another and names the position to show first. */
    public interface AdapterHost {
        int getHeadPosition();
    }

    public int transitionMillis = 150;

    public DiscreteScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(view.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics metrics) {
                int size = getOrientation() == VERTICAL ? view.getHeight() : view.getWidth();
                return size == 0 ? super.calculateSpeedPerPixel(metrics) : (float) transitionMillis / size;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
