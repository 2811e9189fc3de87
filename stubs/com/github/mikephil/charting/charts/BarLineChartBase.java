// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart with an x axis and a left and right y axis: it fits the axes to its data and draws the
 * axis lines, the left axis labels and, through the subclass, the data.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final ChartAnimator animator = new ChartAnimator();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean touchEnabled = true;
    protected OnChartValueSelectedListener selectionListener;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setMaxHighlightDistance(float distance) {
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Fits the axes to the data: x over the entry indices, y over the values. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        int count = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            count = Math.max(count, mData.getDataSetByIndex(i).getEntryCount());
        }
        xAxis.calculate(0f, Math.max(0, count - 1));
        axisLeft.calculate(mData.getYMin(), mData.getYMax());
        axisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** The view x of an x value. */
    public float px(float x) {
        RectF r = viewPortHandler.contentRect;
        float span = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        return r.left + (span <= 0 ? 0 : (x - xAxis.getAxisMinimum()) / span * r.width());
    }

    /** The view y of a value on the left axis. */
    public float py(float y) {
        RectF r = viewPortHandler.contentRect;
        float span = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        return r.bottom - (span <= 0 ? 0 : (y - axisLeft.getAxisMinimum()) / span * r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        viewPortHandler.contentRect.set(36 * density, 8 * density, getWidth() - 8 * density, getHeight() - 16 * density);
        RectF r = viewPortHandler.contentRect;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(xAxis.axisLineColor);
        canvas.drawLine(r.left, r.bottom, r.right, r.bottom, paint);
        paint.setColor(axisLeft.axisLineColor);
        canvas.drawLine(r.left, r.top, r.left, r.bottom, paint);
        if (axisLeft.isEnabled() && axisLeft.drawLabels && axisLeft.labelCount > 1) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(10 * density);
            paint.setColor(axisLeft.textColor);
            for (int i = 0; i < axisLeft.labelCount; i++) {
                float value = axisLeft.getAxisMinimum()
                        + (axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum()) * i / (axisLeft.labelCount - 1);
                canvas.drawText(axisLeft.label(value), 2 * density, py(value), paint);
            }
        }
        if (mData != null) {
            drawData(canvas);
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** A tap selects the entry of the first data set nearest to it along x, or nothing. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return touchEnabled || super.onTouchEvent(event);
        }
        Entry nearest = null;
        if (mData != null && mData.getDataSetCount() > 0) {
            for (int i = 0; i < mData.getDataSetByIndex(0).getEntryCount(); i++) {
                Entry e = mData.getDataSetByIndex(0).getEntryForIndex(i);
                if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
        }
        if (selectionListener != null) {
            if (nearest != null) {
                selectionListener.onValueSelected(nearest, new Highlight(nearest.getX(), nearest.getY(), 0));
            } else {
                selectionListener.onNothingSelected();
            }
        }
        return true;
    }

    protected abstract void drawData(Canvas canvas);
}
