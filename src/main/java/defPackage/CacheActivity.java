/*
 * Shows a battery history screen with live battery figures and two tabs that swap a chart fragment
 * and a records fragment in one container. initViews sets up the screen: it reads the current
 * battery state, registers a PowerMonitor listener that refreshes the figures through bindEntry
 * and updateStats, and asks PowerMonitor for a usage summary and a week of discharge readings. The
 * readings go into a static list shared through Companion. onDestroy removes the listener, and the
 * flags firstShown and childrenShown record which tab is shown.
 */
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
import app.charge.meter.history.Drawables;
import app.charge.meter.history.ViewIds;
import app.charge.meter.history.databinding.HistoryBinding;
import app.chart.ui.stats.ChartFragment;
import app.charge.meter.history.fragment.RecordsFragment;
import app.util.time.DecimalFormatter;
import app.ui.helpers.TimeFormatter;
import app.crash.util.StringDecoder;

import app.power.BatteryCallback;
import app.power.LeveledDir;
import app.power.PowerMonitor;
import app.power.PowerStats;
import app.power.BatteryReading;
import app.ui2.BaseActivity;
import app.power.callback.ResultCallback;
import battery.ui.system.bars.SystemBars;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class CacheActivity extends BaseActivity<HistoryBinding> {
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000.
     */
    public static final long DAY_MILLIS = 86400000;
    /**
     * Seven days: 7 × 86,400,000 = 604,800,000 ms.
     */
    public static final long WEEK_MILLIS = 604800000;
    /**
     * Static and shared by every instance. The discharge report callback in initViews replaces its
     * whole contents.
     */
    public static List<BatteryReading> cacheItems = new ArrayList();
    public BatteryCallback batteryCallback;
    public RecordsFragment cacheStore;
    public ChartFragment chartFragment;
    /**
     * True while the records tab is shown. It is kept opposite to firstShown by the two tab
     * handlers.
     */
    public boolean childrenShown;
    public String firstArg = StringDecoder.decode("");
    /**
     * Starts true because initViews puts a chart fragment in the container. A first-tab click
     * therefore does nothing until the second tab has been shown.
     */
    public boolean firstShown = true;
    public LeveledDir batteryInfo;
    public String secondArg = StringDecoder.decode("");
    /**
     * Falls back to 10 until updateStats replaces it with the battery's scale.
     */
    public int totalLevel = 10;
    public static final Companion Companion = new Companion();
    /** The week's readings as the stats page (app.chart.ui.usage.stats.AppConfig) reads them. */
    public static final Companion cache = Companion;

    /**
     * Static access point for the timing constants and the shared readings, plus a launcher for
     * this activity.
     */
    public static final class Companion {
        public Companion() {
        }

        public final long getDayMillis() {
            return CacheActivity.DAY_MILLIS;
        }

        public final long getWeekMillis() {
            return CacheActivity.WEEK_MILLIS;
        }

        public final List<BatteryReading> getCacheItems() {
            return CacheActivity.cacheItems;
        }

        /**
         * Alias of getCacheItems. It returns the same live list, not a copy.
         */
        public final List<BatteryReading> getList() {
            return getCacheItems();
        }

        /**
         * Alias of getWeekMillis, the span that initViews asks for.
         */
        public final long getWindowMillis() {
            return getWeekMillis();
        }

        /**
         * The two strings travel as intent extras, and loadData reads them back when the activity
         * starts.
         */
        public final void start(Context context, String title, String second) {
            Intent intent = new Intent(context, (Class<?>) CacheActivity.class);
            intent.putExtra(StringDecoder.decode(""), second);
            intent.putExtra(StringDecoder.decode(""), title);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BatteryCallback callback = this.batteryCallback;
        if (callback != null) {
            PowerMonitor.Companion.removeListener(callback);
        }
    }

    @Override
    public HistoryBinding inflate(LayoutInflater layoutInflater) {
        HistoryBinding inflate = HistoryBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void initViews(HistoryBinding binding, Bundle bundle) {
        SystemBars.initialize(this);
        selectDefaultTab();
        this.batteryInfo = PowerMonitor.Companion.currentBattery();
        LeveledDir info = this.batteryInfo;
        if (info != null) {
            info.getLevel();
        }
        updateStats();
        // Each battery change stores the new state and redraws the figures.
        this.batteryCallback = changedInfo -> CacheActivity.bindEntry(this, changedInfo);
        PowerMonitor.Companion.addListener(this.batteryCallback);
        PowerMonitor.Companion.appInfo(new ResultCallback<PowerStats>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onResult(PowerStats summary) {
                View view;
                // With a summary, the view is shown (0 is View.VISIBLE) with the stop count and
                // the time since the summary's end time. With none, it is hidden (8 is View.GONE).
                if (summary != null) {
                    view = CacheActivity.this.binding.lastUpdateView;
                    view.setVisibility(0);
                    CacheActivity.this.binding.lastUpdateView.setText(StringDecoder.decode("") + Integer.valueOf(summary.getStopCount()) + StringDecoder.decode("") + TimeFormatter.formatShort(System.currentTimeMillis() - summary.getEndTime()) + StringDecoder.decode(""));
                    return;
                }
                view = CacheActivity.this.binding.lastUpdateView;
                view.setVisibility(8);
            }
        });
        // Load the battery records of the last week
        PowerMonitor.Companion.dischargeReport(System.currentTimeMillis() - WEEK_MILLIS, System.currentTimeMillis(), new ResultCallback<List<BatteryReading>>() {
            @Override
            public void onError(int code, String message) {
            }

            // Clears the list before filling it, so repeated reports do not pile up. On error the
            // list keeps whatever it held before.
            @Override
            public void onResult(List<BatteryReading> list) {
                CacheActivity.Companion.getCacheItems().clear();
                CacheActivity.Companion.getCacheItems().addAll(list);
            }
        });
        // This instance is not stored in chartFragment. The first-tab handler builds its own
        // fragment the first time it runs.
        ChartFragment initialFragment = new ChartFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(ViewIds.fragmentContainer, initialFragment);
        beginTransaction.commit();
        setupListeners(binding);
        loadData();
    }

    public final void setupListeners(HistoryBinding binding) {
        binding.backButton.setOnClickListener(view -> CacheActivity.onBackClick(this, view));
        final FragmentManager cacheEntry = getSupportFragmentManager();
        this.binding.firstTab.setOnClickListener(view -> CacheActivity.onFirstTabClick(this, cacheEntry, view));
        this.binding.subtitleText.setOnClickListener(view -> CacheActivity.onSecondTabClick(this, cacheEntry, view));
    }

    public static final void onBackClick(CacheActivity activity, View it) {
        activity.finish();
    }

    /**
     * The flag check means a click on the tab already shown commits no new transaction. The
     * fragment is created once and reused on later switches.
     */
    public static final void onFirstTabClick(CacheActivity activity, FragmentManager fm, View v) {
        if (activity.firstShown) {
            return;
        }
        activity.firstShown = true;
        activity.childrenShown = false;
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (activity.chartFragment == null) {
            activity.chartFragment = ChartFragment.BUILDER.build();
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

    /**
     * Mirrors onFirstTabClick for the records fragment: it swaps the container, the selected state
     * and the highlight drawable.
     */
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

    /**
     * Called from the PowerMonitor listener registered in initViews.
     */
    public static final void bindEntry(CacheActivity activity, LeveledDir changedInfo) {
        activity.batteryInfo = changedInfo;
        activity.updateStats();
    }

    public final void selectDefaultTab() {
        this.binding.firstTab.setSelected(true);
    }

    /**
     * Each extra overrides its field's default only when present, and the request is sent with
     * whatever values result.
     */
    public final void loadData() {
        String stringExtra = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra != null) {
            this.firstArg = stringExtra;
        }
        String stringExtra2 = getIntent().getStringExtra(StringDecoder.decode(""));
        if (stringExtra2 != null) {
            this.secondArg = stringExtra2;
        }
        ReportRequestBuilder requestBuilder = new ReportRequestBuilder();
        requestBuilder.setTag(StringDecoder.decode(""));
        requestBuilder.setSecond(this.secondArg);
        requestBuilder.setFirst(this.firstArg);
        requestBuilder.getRequest().execute();
    }

    /**
     * Does nothing while batteryInfo is null. Example with scale 100, level 80, charge 3200000 and
     * temperature 325: the level text is 80 × 100 / 100 = 80, the amount text is 3200, and the
     * time text shows 32.5. The chart container is emptied and hidden on every refresh.
     */
    public final void updateStats() {
        if (this.batteryInfo != null) {
            LeveledDir info = this.batteryInfo;
            this.totalLevel = info != null ? info.scale : 10;
            TextView textView = this.binding.amountText;
            LeveledDir info2 = this.batteryInfo;
            textView.setText(DecimalFormatter.format(info2.getChargeNow() / 1000.0f) + "");
            TextView textView2 = this.binding.levelText;
            LeveledDir info3 = this.batteryInfo;
            textView2.setText((int) (info3.getLevel() * this.totalLevel / 100) + StringDecoder.decode(""));
            TextView textView3 = this.binding.timeText;
            LeveledDir info4 = this.batteryInfo;
            textView3.setText(DecimalFormatter.format((float) (info4.getTemperature() / 10.0)) + "");
            updateProgress(this.totalLevel);
            this.binding.chartContainer.removeAllViews();
            View view = this.binding.chartContainer;
            view.setVisibility(8);
        }
    }

    /**
     * The same value feeds both the label and the bar, so they always agree.
     */
    public final void updateProgress(int totalLevel) {
        this.binding.progressText.setText(String.valueOf(totalLevel));
        this.binding.progressBar.setProgress(totalLevel);
    }

}
