// Stand-in for com.github.mikephil.charting.charts.LineChart (MPAndroidChart, a JitPack library, not served): the view the chart layouts hold; it draws nothing yet.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
