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
import app.core.main.ui.AppEntry;
import app.crash.util.StringDecoder;
import app.power.PowerMonitor;
import power.monitor.callback.ResultCallback;
import power.monitor.model.BatteryLog;

public final class ChartFragment extends app.ui2.BaseFragment<ChartBinding> implements app.ui2.GateHost {
    public static final Builder BUILDER = new Builder(null);

    @Override
    public AppEntry getEntry() {
        return AppEntry.CHART;
    }

    @Override
    public ChartBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        ChartBinding binding = ChartBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return binding;
    }

    @Override
    public void onBindingReady(ChartBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        ChartHelper chartHelper = ChartHelper.INSTANCE;
        LineChart lineChart = getBinding().chart;
        Intrinsics.checkNotNullExpressionValue(lineChart, StringDecoder.decode(""));
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        chartHelper.setupChart(lineChart, context);
        loadChartData();
        loadTotal();
    }

    public final void loadChartData() {
        PowerMonitor.INSTANCE.queryHistory(TimeUtils.INSTANCE.getToday(), System.currentTimeMillis() + CacheActivity.INSTANCE.getOffset(), new ResultCallback() {

            @Override
            public void onSuccess(Object result) {
                onSuccess((List) result);
            }

            public void onSuccess(List<BatteryLog> logs) {
                Intrinsics.checkNotNullParameter(logs, StringDecoder.decode(""));
                View view = ChartFragment.this.getBinding().emptyView;
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
                view.setVisibility(0);
                ChartFragment chartFragment = ChartFragment.this;
                // The empty view is hidden as soon as any log has a positive count.
                Iterator<BatteryLog> it = logs.iterator();
                while (it.hasNext()) {
                    if (it.next().getCount() > 0) {
                        View view2 = chartFragment.getBinding().emptyView;
                        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode(""));
                        view2.setVisibility(8);
                    }
                }
                LineChart lineChart = ChartFragment.this.getBinding().chart;
                Intrinsics.checkNotNullExpressionValue(lineChart, StringDecoder.decode(""));
                lineChart.setVisibility(0);
                ChartHelper chartHelper = ChartHelper.INSTANCE;
                LineChart lineChart2 = ChartFragment.this.getBinding().chart;
                Intrinsics.checkNotNullExpressionValue(lineChart2, StringDecoder.decode(""));
                Context context = ChartFragment.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
                chartHelper.setLineChartData(lineChart2, logs, context);
            }

            @Override
            public void onError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            }
        });
    }

    public final void loadTotal() {
        PowerMonitor.INSTANCE.queryDuration(System.currentTimeMillis() - CacheActivity.INSTANCE.getOffset(), System.currentTimeMillis(), new ResultCallback() {

            @Override
            public void onError(int code, String message) {
                Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
            }

            @Override
            public void onSuccess(Object obj) {
                showTotal(((Number) obj).longValue());
            }

            public void showTotal(long total) {
                ChartFragment.this.getBinding().totalText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(total));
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
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final ChartBinding bindingOf(ChartFragment fragment) {
        return fragment.getBinding();
    }
}
