/*
 * Shows stored battery readings in a chart with a detail panel for one reading. initViews sets up
 * the chart, registers this fragment for chart selections, then calls loadCache and loadValueMap
 * in that order. Readings live in the shared static list on CacheActivity.cache and are queried
 * from PowerMonitor only when that list is empty. A second query fills valueMap, a map from
 * timestamp to value that bindDetail and today's summary read. Chart selections and today's
 * readings both feed bindDetail, so the last call decides what the panel shows.
 */
package app.chart.ui.usage.stats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import defPackage.CacheActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.power.BatteryReading;
import app.power.PowerMonitor;
import app.power.callback.ResultCallback;
import app.ui2.AppEntry;
import app.ui2.BaseFragment;
import app.ui2.GateHost;
import app.crash.util.StringDecoder;
import app.ui.binding6.ChartDetailBinding;
import app.chart.ChartHelper;
import app.util.time.TimeUtils;

public final class AppConfig extends BaseFragment<ChartDetailBinding>
        implements GateHost, OnChartValueSelectedListener {

    /**
     * Holds the factory that creates new instances with an empty arguments bundle.
     */
    public static final Companion companion;
    /**
     * Keys are reading timestamps in milliseconds. The field stays null until loadValueMap's
     * callback assigns it, so bindDetail skips the percent text while it is null.
     */
    public Map<Long, Long> valueMap;

    static {
        StringDecoder.decode("");
        companion = new Companion();
    }

    @Override
    public ChartDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        ChartDetailBinding it = ChartDetailBinding.inflate(inflater);
        return it;
    }

    @Override
    public void initViews(ChartDetailBinding binding, Bundle savedInstanceState) {
        ChartHelper chartHelper = ChartHelper.INSTANCE;
        BarChart barChart = binding.chart;
        Context applicationContext = getContext();
        chartHelper.setupBarChart(barChart, applicationContext);
        binding.chart.setOnChartValueSelectedListener(this);
        // Renders at once if the shared list already has readings, otherwise renders once the
        // query returns.
        loadCache();
        loadValueMap();
    }

    public final void updateViews() {
        View view2;
        boolean has = false;
        if (CacheActivity.cache.getList().isEmpty()) {
            View view3 = hasBinding().emptyView;
            view3.setVisibility(View.VISIBLE);
            view2 = hasBinding().contentView;
            view2.setVisibility(View.GONE);
        } else {
            View view4 = hasBinding().contentView;
            view4.setVisibility(View.VISIBLE);
            view2 = hasBinding().emptyView;
            view2.setVisibility(View.VISIBLE);
            // Stops at the first reading with a positive duration, so readings with zero or
            // negative duration never hide the empty view.
            Iterator<BatteryReading> iterator = CacheActivity.cache.getList().iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (iterator.next().getDuration() > 0) {
                        has = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The empty view is hidden as soon as any reading has a duration
            if (has) {
                View view5 = hasBinding().emptyView;
                view5.setVisibility(View.GONE);
            }
        }
        // Runs before the chart is bound, so the detail panel starts on today's reading rather
        // than on a selection.
        updateToday();
        // The chart shows at most the first seven readings
        if (CacheActivity.cache.getList().size() > 7) {
            ChartHelper chartHelper = ChartHelper.INSTANCE;
            Context applicationContext = getContext();
            ChartDetailBinding binding = hasBinding();
            // With ten cached readings, indices 0 to 6 are passed as a subList view of the shared
            // list.
            chartHelper.bindLineChart(applicationContext, binding, CacheActivity.cache.getList().subList(0, 7));
            return;
        }
        ChartHelper chartHelper2 = ChartHelper.INSTANCE;
        Context applicationContext2 = getContext();
        ChartDetailBinding binding2 = hasBinding();
        chartHelper2.bindLineChart(applicationContext2, binding2, CacheActivity.cache.getList());
    }

    public final void updateToday() {
        // Every reading from today is bound in turn, so when several match, the last one in list
        // order is left on screen.
        for (BatteryReading r : CacheActivity.cache.getList()) {
            if (TimeUtils.INSTANCE.isSameDay(r.getTimeMillis())) {
                ChartDetailBinding binding = hasBinding();
                bindDetail(binding, r);
            }
        }
    }

    public final void loadValueMap() {
        // The range runs from now minus the cache's window to now. For example, a window of
        // 86,400,000 ms asks for the last 24 hours.
        PowerMonitor.INSTANCE.queryRange(System.currentTimeMillis() - CacheActivity.cache.getWindowMillis(), System.currentTimeMillis(), new ResultCallback<Map<Long, Long>>() {
            @Override
            public void onResult(Map<Long, Long> result) {
                // The result is stored even when it is null, which replaces any earlier map and
                // makes later bindDetail calls skip the lookup.
                AppConfig.this.valueMap = result;
                Map<Long, Long> map = AppConfig.this.valueMap;
                if (map != null) {
                    AppConfig appConfig = AppConfig.this;
                    for (Map.Entry<Long, Long> entry : map.entrySet()) {
                        long time = entry.getKey().longValue();
                        long value = entry.getValue().longValue();
                        // If several keys fall on today, each overwrites percentText and the last
                        // one iterated remains.
                        if (TimeUtils.INSTANCE.isSameDay(time)) {
                            appConfig.hasBinding().percentText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(value));
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        });
    }

    public final void loadCache() {
        // A non-empty shared list skips the query, so data already cached is reused instead of
        // being fetched again.
        if (CacheActivity.cache.getList().size() > 0) {
            updateViews();
        } else {
            PowerMonitor.INSTANCE.queryWindow(System.currentTimeMillis() - CacheActivity.cache.getWindowMillis(), System.currentTimeMillis(), new ResultCallback<List<? extends BatteryReading>>() {
                @Override
                public void onResult(List<? extends BatteryReading> data) {
                    // Clearing before addAll replaces the shared list's contents instead of
                    // appending duplicate readings.
                    CacheActivity.cache.getList().clear();
                    CacheActivity.cache.getList().addAll(data);
                    AppConfig.this.updateViews();
                }

                @Override
                public void onError(int errorCode, String message) {
                }
            });
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's data object is cast to BatteryReading, so each chart entry that carries data
        // must hold one.
        Object data = e != null ? e.getData() : null;
        if (data != null) {
            bindDetail(hasBinding(), (BatteryReading) e.getData());
        }
    }

    @Override
    public void onNothingSelected() {
    }

    public final void bindDetail(ChartDetailBinding binding, BatteryReading data) {
        // Matching is by exact timestamp equality. If no key matches, percentText keeps whatever
        // text it had before.
        Map<Long, Long> map = this.valueMap;
        if (map != null) {
            for (Map.Entry<Long, Long> entry : map.entrySet()) {
                long time = entry.getKey().longValue();
                long value = entry.getValue().longValue();
                if (time == data.getTimeMillis()) {
                    hasBinding().percentText.setText(StringDecoder.decode("") + TimeUtils.INSTANCE.formatDuration(value));
                }
            }
        }
        binding.dateText.setText(TimeUtils.INSTANCE.formatDate(data.getTimeMillis(), StringDecoder.decode("")));
        binding.durationText.setText(StringDecoder.decode("") + data.getDuration() + StringDecoder.decode(""));
        binding.countText.setText(String.valueOf(data.getCount()));
        // totalText shows the reading's kind, not a computed total.
        binding.totalText.setText(String.valueOf(data.getKind()));
    }

    @Override
    public AppEntry getEntry() {
        // Reports which app entry this screen belongs to.
        return AppEntry.STATS;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Each call returns a new fragment with an empty arguments bundle.
         */
        public final AppConfig newInstance() {
            Bundle bundle = new Bundle();
            AppConfig fragment = new AppConfig();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
