/*
 * Configures MPAndroidChart line and bar charts and fills them with battery data. A line chart is
 * set up by setupDetailChart, which also rebuilds the shared xIndices list of hour slots 0 to 24.
 * It is then filled by setupLineChart, which puts each log's level in the slot whose hour index
 * matches. A bar chart is set up by setupBarChart, which refills the shared labels list from
 * StartupInitializer, and is then filled by updateChart, which matches daily records by day index,
 * or by bindLineChart, which draws one bar per reading. The fill methods that read the static
 * lists need the matching setup call first, and bar heights pass through getLimit to stay within
 * the 0 to 10000 left axis.
 */
package app.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import com.quavetia.qksjercts.R;
import app.crash.util.StartupInitializer;
import app.ui.binding6.ChartDetailBinding;
import app.util.DailyRecord;
import app.power.history.BatteryLog;
import app.power.BatteryReading;

public final class ChartHelper {
    /**
     * Single shared instance; updateChart reaches getLimit through it.
     */
    public static final ChartHelper INSTANCE = new ChartHelper();
    /**
     * Hour slots filled by initIndices and read by setupLineChart, both for the number of points
     * and for the hour each point matches; static, so every chart shares it.
     */
    public static List<Integer> xIndices = new ArrayList<>();
    /**
     * Day values copied from StartupInitializer.getValues() in setupBarChart; updateChart makes
     * one bar per value, and DayAxisFormatter labels the x axis from this same list.
     */
    public static List<Integer> labels = new ArrayList<>();

    // Caps a value at the bar chart's axis maximum.
    public final float getLimit(long value) {
        // Example: 12000 becomes 10000 and 4321 becomes 4321.0; anything at or below the cap,
        // negatives included, passes unchanged, matching the 10000 axis maximum set in
        // setupBarChart.
        if (value > 10000) {
            return 10000;
        }
        return (float) value;
    }

    public final void initIndices() {
        // Clearing first keeps repeated calls at exactly 25 slots, 0 through 24, which fits the x
        // axis range set below.
        xIndices.clear();
        for (int i = 0; i < 25; i++) {
            xIndices.add(Integer.valueOf(i));
        }
    }

    public final void setupDetailChart(LineChart chart, Context owner) {
        initIndices();
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(-1);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setMaxHighlightDistance(100.0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(12);
        // The 0 to 24 span holds all 25 hour slots; labels are hidden, so only the dashed grid
        // lines mark the hours.
        xAxis.setAxisMaximum(24.0f);
        xAxis.setAxisMinimum(0.0f);
        xAxis.setDrawLabels(false);
        xAxis.enableGridDashedLine(4.0f, 4.0f, 0.0f);
        xAxis.setGridColor(ContextCompat.getColor(owner, R.color.chart_main));
        xAxis.setAxisLineColor(ContextCompat.getColor(owner, R.color.chart_main));
        xAxis.setTextColor(ContextCompat.getColor(owner, R.color.chart_text));
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setEnabled(true);
        axisLeft.setLabelCount(6, false);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ContextCompat.getColor(owner, R.color.chart_main));
        axisLeft.enableGridDashedLine(4.0f, 4.0f, 0.0f);
        axisLeft.setAxisLineColor(ContextCompat.getColor(owner, R.color.chart_main));
        axisLeft.setTextColor(ContextCompat.getColor(owner, R.color.chart_text));
        // The left axis is fixed at 0 to 100 with percent labels instead of scaling to the data.
        axisLeft.setAxisMaximum(100.0f);
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setDrawZeroLine(true);
        axisLeft.setZeroLineWidth(1.0f);
        axisLeft.setZeroLineColor(ContextCompat.getColor(owner, R.color.chart_main));
        axisLeft.setValueFormatter(new PercentAxisFormatter());
        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
        chart.getLegend().setEnabled(false);
    }

    public final void setupLineChart(LineChart chart, List<BatteryLog> readings, Context owner) {
        ArrayList<Entry> entries = new ArrayList<>();
        // If setupDetailChart has not run yet, size is 0 and the chart gets a data set with no
        // points.
        int size = xIndices.size();
        for (int i = 0; i < size; i++) {
            // Every slot starts at 0, so hours without a log still produce a point and the curve
            // spans the whole axis.
            entries.add(new BarEntry(i, 0.0f));
            // Each log is checked against every slot, and the matched log is stored on the entry
            // as data. When several logs fall in the same hour, the later one in the list wins:
            // levels 80 then 75 in hour 3 leave slot 3 at 75.
            for (BatteryLog batteryReading : readings) {
                int intValue = xIndices.get(i).intValue();
                StartupInitializer startupInitializer = StartupInitializer.INSTANCE;
                long timestamp = batteryReading.getTimestamp();
                if (intValue == startupInitializer.getHourIndex(timestamp)) {
                    entries.get(i).setY((float) batteryReading.getLevel());
                    entries.get(i).setData(batteryReading);
                }
            }
        }
        // The first call builds and styles a new data set; later calls keep that styled set and
        // only swap its values.
        if (chart.getData() == null || chart.getData().getDataSetCount() <= 0) {
            LineDataSet lineDataSet = new LineDataSet(entries, "");
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setCubicIntensity(0.2f);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setLineWidth(1.8f);
            lineDataSet.setCircleRadius(4.0f);
            lineDataSet.setCircleColor(-1);
            lineDataSet.setHighLightColor(-1);
            lineDataSet.setFillColor(-1);
            lineDataSet.setFillAlpha(100);
            lineDataSet.setHighlightLineWidth(2.0f);
            lineDataSet.setColor(ContextCompat.getColor(owner, R.color.chart_line));
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            // The filled area reaches down to the left axis minimum.
            lineDataSet.setFillFormatter((dataSet, dataProvider) -> formatLabel(chart, dataSet, dataProvider));
            // SDK 18 or later fills with the drawable; older versions get a plain fill colour
            // instead.
            if (Utils.getSDKInt() >= 18) {
                lineDataSet.setFillDrawable(ContextCompat.getDrawable(owner, R.drawable.chart_fill));
            } else {
                lineDataSet.setFillColor(-16777216);
            }
            LineData lineData = new LineData(lineDataSet);
            lineData.setValueTextSize(9.0f);
            lineData.setDrawValues(false);
            chart.setData(lineData);
        } else {
            ILineDataSet dataSetByIndex = chart.getData().getDataSetByIndex(0);
            ((LineDataSet) dataSetByIndex).setValues(entries);
            // Notifying both the data and the chart recomputes value ranges before invalidate
            // redraws.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        }
        chart.invalidate();
    }

    /**
     * Fill formatter callback that returns the left axis minimum, 0 after setupDetailChart, as the
     * lower edge of the filled area; dataSet and dataProvider are not used.
     */
    public static final float formatLabel(LineChart chart, ILineDataSet dataSet, LineDataProvider dataProvider) {
        YAxis axisLeft = chart.getAxisLeft();
        return axisLeft.getAxisMinimum();
    }

    public final void setupBarChart(BarChart chart, Context owner) {
        // The bar renderer is replaced by AppInfoProvider, built from this chart's animator and
        // viewport handler, with radius 20.
        AppInfoProvider appInfoProvider = new AppInfoProvider(chart, chart.getAnimator(), chart.getViewPortHandler());
        appInfoProvider.setRadius(20);
        chart.setRenderer(appInfoProvider);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setTouchEnabled(true);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setScaleEnabled(false);
        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1.0f);
        xAxis.setLabelCount(7, false);
        // Clearing before addAll stops repeated setups from appending the same days again.
        labels.clear();
        labels.addAll(StartupInitializer.INSTANCE.getValues());
        xAxis.setValueFormatter(new DayAxisFormatter(labels));
        xAxis.setTextColor(ContextCompat.getColor(owner, R.color.chart_text));
        xAxis.setAxisLineColor(ContextCompat.getColor(owner, R.color.chart_main));
        YAxis axisLeft = chart.getAxisLeft();
        // Six labels are forced evenly across 0 to 10000, the same ceiling getLimit applies to bar
        // values.
        axisLeft.setLabelCount(6, true);
        axisLeft.setDrawGridLines(false);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisMinimum(0.0f);
        axisLeft.setAxisMaximum(10000.0f);
        axisLeft.setValueFormatter(new CountAxisFormatter());
        axisLeft.setTextColor(ContextCompat.getColor(owner, R.color.chart_text));
        axisLeft.setAxisLineColor(ContextCompat.getColor(owner, R.color.chart_main));
        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);
    }

    /**
     * The stats page's bars: one a reading, its charged amount capped at the axis maximum, the
     * reading kept on its entry for the selection.
     */
    public final void bindLineChart(Context context, ChartDetailBinding binding, List<BatteryReading> readings) {
        // Each bar's x is its position in the list, so bar order follows the readings list, and an
        // empty list gives a set with no bars. A new BarData is set on every call rather than the
        // existing one being updated.
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < readings.size(); i++) {
            BarEntry entry = new BarEntry(i, getLimit(readings.get(i).getCount()));
            entry.setData(readings.get(i));
            entries.add(entry);
        }
        BarDataSet barDataSet = new BarDataSet(entries, "");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(ContextCompat.getColor(context, R.color.chart_main));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        binding.barChart.setData(new BarData(dataSets));
        binding.barChart.invalidate();
    }

    public final void updateChart(Context context, ChartDetailBinding binding, List<DailyRecord> records) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // One bar per day value in labels; the list stays empty until setupBarChart runs, and then
        // no bars are produced.
        int size = labels.size();
        for (int i = 0; i < size; i++) {
            entries.add(new BarEntry(i, 0.0f));
            // Matching works as in setupLineChart: a later record for the same day overwrites an
            // earlier one, and its count is capped, so 15000 shows as 10000.
            for (DailyRecord dailyRecord : records) {
                int intValue = labels.get(i).intValue();
                StartupInitializer startupInitializer = StartupInitializer.INSTANCE;
                String date = dailyRecord.getDate();
                if (intValue == startupInitializer.getDayIndex(date)) {
                    entries.get(i).setY(INSTANCE.getLimit(dailyRecord.getCount()));
                    entries.get(i).setData(dailyRecord);
                }
            }
        }
        // The first call creates the styled set with bar width 0.3 and returns early, skipping the
        // update path below.
        if (binding.barChart.getData() == null || binding.barChart.getData().getDataSetCount() <= 0) {
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setDrawValues(false);
            barDataSet.setHighLightColor(ContextCompat.getColor(context, R.color.chart_main));
            barDataSet.setColor(ContextCompat.getColor(context, R.color.chart_main));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10.0f);
            barData.setBarWidth(0.3f);
            barData.setDrawValues(false);
            binding.barChart.setData(barData);
            binding.barChart.invalidate();
            return;
        }
        // Later calls keep the first data set and its styling and only replace its entries.
        IBarDataSet dataSetByIndex = binding.barChart.getData().getDataSetByIndex(0);
        ((BarDataSet) dataSetByIndex).setValues(entries);
        binding.barChart.getData().notifyDataChanged();
        binding.barChart.notifyDataSetChanged();
        binding.barChart.invalidate();
    }
}
