// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** Draws each entry as a bar from the axis minimum, through its renderer. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    protected BarChartRenderer renderer = new BarChartRenderer(this, animator, viewPortHandler);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Bars are centred on their x: half a bar of room at each end.
        xAxis.calculate(-0.5f, xAxis.getAxisMaximum() + 0.5f);
    }

    /** The view rectangle of an entry's bar. */
    public RectF barRect(BarEntry entry) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(axisLeft.getAxisMinimum(), 0f);
        return new RectF(px(entry.getX() - half), py(Math.max(entry.getY(), base)), px(entry.getX() + half), py(base));
    }

    @Override
    protected void drawData(Canvas canvas) {
        renderer.drawData(canvas);
    }
}
