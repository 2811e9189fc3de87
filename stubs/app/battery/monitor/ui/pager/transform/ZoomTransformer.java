package app.battery.monitor.ui.pager.transform;

import android.view.View;

import defPackage.PagerView;

/**
 * Stand-in for DiscreteScrollView's ScaleTransformer (not served): the current item at full size,
 * items one position away at the minimum scale, those between in proportion.
 */
public final class ZoomTransformer implements PagerView.ItemTransformer {
    public final float minScale;

    public ZoomTransformer(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static final class Builder {
        public float minScale = 0.8f;

        public Builder scale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public ZoomTransformer build() {
            return new ZoomTransformer(minScale);
        }
    }
}
