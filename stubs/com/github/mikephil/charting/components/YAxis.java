// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, a JitPack library, not served): only the members the app's chart code calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    public boolean drawZeroLine;
    public float zeroLineWidth = 1f;
    public int zeroLineColor = 0xFF888888;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setDrawZeroLine(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void setZeroLineWidth(float width) {
        zeroLineWidth = width;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }
}
