package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Bar renderer that rounds the bars' corners by the given radius. */
public final class AppInfoProvider extends BarChartRenderer {
    private float radius;

    public AppInfoProvider(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public final void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRoundRect(bar, radius, radius, paint);
    }
}
