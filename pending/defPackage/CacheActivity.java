package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.charge.meter.api.report.ReportRequestBuilder;
import app.charge.meter.base.BindingActivity;
import app.charge.meter.history.Drawables;
import app.charge.meter.history.ViewIds;
import app.charge.meter.history.databinding.HistoryBinding;
import app.chart.ui.stats.ChartFragment;
import app.charge.meter.history.fragment.RecordsFragment;
import app.charge.meter.history.util.Decimals;
import app.charge.meter.history.util.TimeFormat;
import app.charge.meter.text.Strings;

import app.power.BatteryCallback;
import app.power.BatteryInfo;
import battery.monitor.BatteryMonitor;
import battery.monitor.BatteryRecord;
import battery.monitor.BatterySummary;
import battery.monitor.callback.ResultCallback;
import battery.ui.system.bars.SystemBars;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CacheActivity extends BindingActivity<HistoryBinding> {
    public static final long DAY_MILLIS = 86400000;
    public static final long WEEK_MILLIS = 604800000;
    public static List<BatteryRecord> cacheItems = new ArrayList();
    public BatteryCallback batteryCallback;
    public RecordsFragment cacheStore;
    public ChartFragment chartFragment;
    public boolean childrenShown;
    public String firstArg = Strings.decode("");
    public boolean firstShown = true;
    public BatteryInfo batteryInfo;
    public String secondArg = Strings.decode("");
    public int totalLevel = 10;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final long getDayMillis() {
            return CacheActivity.DAY_MILLIS;
        }

        public final long getWeekMillis() {
            return CacheActivity.WEEK_MILLIS;
        }

        public final List<BatteryRecord> getCacheItems() {
            return CacheActivity.cacheItems;
        }

        public final void start(Context context, String title, String second) {
            Intent intent = new Intent(context, (Class<?>) CacheActivity.class);
            intent.putExtra(Strings.decode(""), second);
            intent.putExtra(Strings.decode(""), title);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BatteryCallback callback = this.batteryCallback;
        if (callback != null) {
            BatteryMonitor.Companion.removeCallback(callback);
        }
    }

    @Override
    public HistoryBinding inflate(LayoutInflater layoutInflater) {
        HistoryBinding inflate = HistoryBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onCreate(HistoryBinding binding, Bundle bundle) {
        SystemBars.initialize(this);
        selectDefaultTab();
        this.batteryInfo = BatteryMonitor.Companion.getBatteryInfo();
        BatteryInfo info = this.batteryInfo;
        if (info != null) {
            info.getLevel();
        }
        updateStats();
        this.batteryCallback = changedInfo -> CacheActivity.bindEntry(this, changedInfo);
        BatteryMonitor.Companion companion = BatteryMonitor.Companion;
        BatteryCallback callback = this.batteryCallback;
        companion.setCallback(callback);
        BatteryMonitor.Companion.observe(new ResultCallback<BatterySummary>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(BatterySummary summary) {
                View view;
                if (summary != null) {
                    view = CacheActivity.this.binding.lastUpdateView;
                    view.setVisibility(0);
                    CacheActivity.this.binding.lastUpdateView.setText(Strings.decode("") + Integer.valueOf(summary.getCount()) + Strings.decode("") + TimeFormat.Companion.formatDuration(System.currentTimeMillis() - summary.getTimestamp()) + Strings.decode(""));
                    return;
                }
                view = CacheActivity.this.binding.lastUpdateView;
                view.setVisibility(8);
            }
        });
        // Load the battery records of the last week
        BatteryMonitor.Companion.query(System.currentTimeMillis() - WEEK_MILLIS, System.currentTimeMillis(), new ResultCallback<List<BatteryRecord>>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(List<BatteryRecord> list) {
                CacheActivity.Companion.getCacheItems().clear();
                CacheActivity.Companion.getCacheItems().addAll(list);
            }
        });
        ChartFragment initialFragment = new ChartFragment();
        FragmentTransaction beginTransaction = getCacheEntry().beginTransaction();
        beginTransaction.replace(ViewIds.fragmentContainer, initialFragment);
        beginTransaction.commit();
        setupListeners(binding);
        loadData();
    }

    public final void setupListeners(HistoryBinding binding) {
        binding.backButton.setOnClickListener(view -> CacheActivity.onBackClick(this, view));
        final FragmentManager cacheEntry = getCacheEntry();
        this.binding.firstTab.setOnClickListener(view -> CacheActivity.onFirstTabClick(this, cacheEntry, view));
        this.binding.subtitleText.setOnClickListener(view -> CacheActivity.onSecondTabClick(this, cacheEntry, view));
    }

    public static final void onBackClick(CacheActivity activity, View it) {
        activity.finish();
    }

    public static final void onFirstTabClick(CacheActivity activity, FragmentManager fm, View v) {
        if (activity.firstShown) {
            return;
        }
        activity.firstShown = true;
        activity.childrenShown = false;
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (activity.chartFragment == null) {
            activity.chartFragment = ChartFragment.Companion.newInstance();
        }
        int i = ViewIds.fragmentContainer;
        ChartFragment fragment = activity.chartFragment;
        beginTransaction.replace(i, fragment);
        beginTransaction.commit();
        activity.binding.firstTab.setSelected(true);
        activity.binding.subtitleText.setSelected(false);
        activity.binding.subtitleText.setBackground(null);
        activity.binding.firstTab.setBackground(activity.getDrawable(Drawables.tabSelected));
    }

    public static final void onSecondTabClick(CacheActivity activity, FragmentManager fm, View v) {
        if (!activity.childrenShown) {
            activity.firstShown = false;
            activity.childrenShown = true;
            FragmentTransaction beginTransaction = fm.beginTransaction();
            if (activity.cacheStore == null) {
                activity.cacheStore = RecordsFragment.Companion.newInstance();
            }
            int i = ViewIds.fragmentContainer;
            RecordsFragment fragment = activity.cacheStore;
            beginTransaction.replace(i, fragment);
            beginTransaction.commit();
            activity.binding.firstTab.setSelected(false);
            activity.binding.subtitleText.setSelected(true);
            activity.binding.firstTab.setBackground(null);
            activity.binding.subtitleText.setBackground(activity.getDrawable(Drawables.tabSelected));
        }
    }

    public static final void bindEntry(CacheActivity activity, BatteryInfo changedInfo) {
        activity.batteryInfo = changedInfo;
        activity.updateStats();
    }

    public final void selectDefaultTab() {
        this.binding.firstTab.setSelected(true);
    }

    public final void loadData() {
        String stringExtra = getIntent().getStringExtra(Strings.decode(""));
        if (stringExtra != null) {
            this.firstArg = stringExtra;
        }
        String stringExtra2 = getIntent().getStringExtra(Strings.decode(""));
        if (stringExtra2 != null) {
            this.secondArg = stringExtra2;
        }
        ReportRequestBuilder requestBuilder = new ReportRequestBuilder();
        requestBuilder.setTag(Strings.decode(""));
        requestBuilder.setSecond(this.secondArg);
        requestBuilder.setFirst(this.firstArg);
        requestBuilder.getRequest().execute();
    }

    public final void updateStats() {
        if (this.batteryInfo != null) {
            BatteryInfo info = this.batteryInfo;
            this.totalLevel = info != null ? info.getScale() : 10;
            TextView textView = this.binding.amountText;
            BatteryInfo info2 = this.batteryInfo;
            textView.setText(Decimals.format(info2.getDurationMillis() / 1000.0f) + "");
            TextView textView2 = this.binding.levelText;
            BatteryInfo info3 = this.batteryInfo;
            textView2.setText((int) (info3.getLevel() * this.totalLevel / 100) + Strings.decode(""));
            TextView textView3 = this.binding.timeText;
            BatteryInfo info4 = this.batteryInfo;
            textView3.setText(Decimals.format(info4.getTemperature() / 10.0f) + "");
            updateProgress(this.totalLevel);
            this.binding.chartContainer.removeAllViews();
            View view = this.binding.chartContainer;
            view.setVisibility(8);
        }
    }

    public final void updateProgress(int totalLevel) {
        this.binding.progressText.setText(String.valueOf(totalLevel));
        this.binding.progressBar.setProgress(totalLevel);
    }

}
