/*
 * Shows a line chart of battery logs and a text line with the total screen-on time. initViews
 * styles the chart through ChartHelper, then starts two asynchronous PowerMonitor queries:
 * loadChartData fills the chart and loadTotal fills the average text. Each callback returns early
 * when the fragment's binding is null, so a result that arrives after the views are gone touches
 * nothing. Errors from either query are ignored and leave the views as they are. Builder creates
 * instances with an empty arguments bundle.
 */
package app.chart.ui.stats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;

import defPackage.CacheActivity;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding6.ChartBinding;
import app.chart.ChartHelper;
import app.util.time.TimeUtils;
import app.ui2.AppEntry;
import app.crash.util.StringDecoder;
import app.power.PowerMonitor;
import app.power.callback.ResultCallback;
import app.power.history.BatteryLog;

public final class ChartFragment extends app.ui2.BaseFragment<ChartBinding> implements app.ui2.GateHost {
    /**
     * Shared factory, made through the marker constructor, which simply calls the no-argument one.
     */
    public static final Builder BUILDER = new Builder(null);

    @Override
    public AppEntry getEntry() {
        return AppEntry.CHART;
    }

    @Override
    public ChartBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        // Inflated from the inflater alone, so the container passed in is not used as a parent.
        ChartBinding binding = ChartBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void initViews(ChartBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        ChartHelper chartHelper = ChartHelper.INSTANCE;
        LineChart lineChart = requireBinding().lineChart;
        Intrinsics.checkNotNullExpressionValue(lineChart, StringDecoder.decode(""));
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        // Chart styling is applied before any data arrives; setupLineChart later fills this same
        // chart view.
        chartHelper.setupDetailChart(lineChart, context);
        loadChartData();
        loadTotal();
    }

    public final void loadChartData() {
        // The window runs from the start of today to one DAY_MILLIS past the current time, so logs
        // stamped later today are also included.
        PowerMonitor.Companion.batteryLog(TimeUtils.INSTANCE.startOfToday(), System.currentTimeMillis() + CacheActivity.DAY_MILLIS, new ResultCallback() {

            @Override
            public void onResult(Object result) {
                onResult((List) result);
            }

            public void onResult(List<BatteryLog> logs) {
                Intrinsics.checkNotNullParameter(logs, StringDecoder.decode(""));
                // Guards against a result delivered after the view binding was cleared.
                if (ChartFragment.this.binding == null) {
                    return;
                }
                View view = ChartFragment.this.requireBinding().peakText;
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; the peak text starts visible,
                // so an empty list or one with no positive level leaves it shown.
                view.setVisibility(0);
                ChartFragment chartFragment = ChartFragment.this;
                // The empty view is hidden as soon as any log has a positive count.
                Iterator<BatteryLog> it = logs.iterator();
                while (it.hasNext()) {
                    if (it.next().getLevel() > 0) {
                        View view2 = chartFragment.requireBinding().peakText;
                        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
                        view2.setVisibility(8);
                    }
                }
                LineChart lineChart = ChartFragment.this.requireBinding().lineChart;
                Intrinsics.checkNotNullExpressionValue(lineChart, StringDecoder.decode(""));
                // The chart is made visible whether or not any log had a positive level.
                lineChart.setVisibility(0);
                ChartHelper chartHelper = ChartHelper.INSTANCE;
                LineChart lineChart2 = ChartFragment.this.requireBinding().lineChart;
                Intrinsics.checkNotNullExpressionValue(lineChart2, StringDecoder.decode(""));
                Context context = ChartFragment.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                chartHelper.setupLineChart(lineChart2, logs, context);
            }

            @Override
            public void onError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            }
        });
    }

    public final void loadTotal() {
        // Covers the last DAY_MILLIS up to now; the two clock reads happen separately, so the span
        // can differ from DAY_MILLIS by the time between them.
        PowerMonitor.Companion.screenOnTime(System.currentTimeMillis() - CacheActivity.DAY_MILLIS, System.currentTimeMillis(), new ResultCallback() {

            @Override
            public void onError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            }

            @Override
            public void onResult(Object obj) {
                // The result must be a Number; any other type throws ClassCastException here.
                showTotal(((Number) obj).longValue());
            }

            public void showTotal(long total) {
                if (ChartFragment.this.binding == null) {
                    return;
                }
                // The shown text is a fixed prefix followed by the duration formatted by
                // TimeUtils.
                ChartFragment.this.requireBinding().averageText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(total));
            }
        });
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final ChartFragment build() {
            Bundle args = new Bundle();
            ChartFragment fragment = new ChartFragment();
            // The bundle is empty, so the fragment carries no arguments.
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Static access to the binding, going through requireBinding rather than reading the field
     * directly.
     */
    public static final ChartBinding bindingOf(ChartFragment fragment) {
        return fragment.requireBinding();
    }
}
