// Stand-in for com.github.mikephil.charting.charts.BarChart (MPAndroidChart, a JitPack library, not served): the view the chart layouts hold; it draws nothing yet.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BarChart extends View {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
