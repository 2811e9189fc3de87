// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    public Mode mode = Mode.LINEAR;
    public float cubicIntensity = 0.2f;
    public boolean drawFilled;
    public boolean drawCircles = true;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public int circleColor = 0xFF8CEAFF;
    public int fillColor = 0xFF8CEAFF;
    public int fillAlpha = 85;
    public float highlightLineWidth = 0.5f;
    public boolean drawHorizontalHighlightIndicator = true;
    public IFillFormatter fillFormatter;
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCubicIntensity(float intensity) {
        this.cubicIntensity = intensity;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        this.circleRadius = radius;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setHighlightLineWidth(float width) {
        this.highlightLineWidth = width;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        this.drawHorizontalHighlightIndicator = enabled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        this.fillFormatter = formatter;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }
}
