package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.battery.monitor.ui.pager.AppConfig2;
import trade.battery.matrices.batterymonitor.view.DiscreteScrollLayoutManager;

/**
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served) under the
 * name the app uses: a RecyclerView showing one item at a time on its own layout manager, that
 * tells its listeners the item it settles on and lets a transformer shape each item by its offset.
 */
public class PagerView extends RecyclerView {

    public interface Listener<T extends ViewHolder> {
        void onPageSelected(T holder, int position);
    }

    public interface ItemTransformer {
        void transformItem(View item, float position);
    }

    public final DiscreteScrollLayoutManager layoutManager;
    public final List<Listener<ViewHolder>> listeners = new ArrayList<>();
    public ItemTransformer transformer;

    public PagerView(Context context) {
        this(context, null);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new DiscreteScrollLayoutManager(context);
        setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                if (state == SCROLL_STATE_IDLE) {
                    notifySelected();
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                applyTransformer();
            }
        });
    }

    public void setOrientation(AppConfig2 orientation) {
        layoutManager.setOrientation(orientation == AppConfig2.VERTICAL ? VERTICAL : HORIZONTAL);
    }

    @SuppressWarnings("unchecked")
    public void attach(Listener<? extends ViewHolder> listener) {
        listeners.add((Listener<ViewHolder>) listener);
    }

    public void setItemTransitionTimeMillis(int millis) {
        layoutManager.transitionMillis = millis;
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
        applyTransformer();
    }

    public int getCurrentItem() {
        return layoutManager.findFirstVisibleItemPosition();
    }

    public void notifySelected() {
        int position = getCurrentItem();
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (Listener<ViewHolder> listener : listeners) {
            listener.onPageSelected(holder, position);
        }
    }

    // Each child's offset from the centre, in item sizes: 0 is the current item.
    public void applyTransformer() {
        if (transformer == null) {
            return;
        }
        boolean vertical = layoutManager.getOrientation() == VERTICAL;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = vertical ? child.getHeight() : child.getWidth();
            float centre = vertical ? (child.getTop() + child.getBottom()) / 2f - getHeight() / 2f
                    : (child.getLeft() + child.getRight()) / 2f - getWidth() / 2f;
            transformer.transformItem(child, size == 0 ? 0 : centre / size);
        }
    }
}
