/*
 * Overrides measuring so the height spec becomes an exact size taken from
 * DimensionHelper.resolveDimension for this view's context, while the width spec from the parent
 * is kept as passed in.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.cache.util.DimensionHelper;

public class MeasuredSizeView extends View {

    public MeasuredSizeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Any height the parent offers is ignored; only the context decides it.
        int heightSize = DimensionHelper.resolveDimension(getContext());
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }
}
