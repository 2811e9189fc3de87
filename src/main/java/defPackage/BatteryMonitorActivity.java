package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import app.bridge.services.Reporter;
import app.crash.util.StringDecoder;
import app.ui.binding7.DetailScreenBinding;
import app.ui.list3.PageListAdapter;
import app.ui2.BaseActivity;
import app.view.clicks.ViewClicksKt;
import tools.stats.BatteryUsageStats;

/** Per-app battery usage of the last day; its section opens the battery-details screen. */
public final class BatteryMonitorActivity extends BaseActivity<DetailScreenBinding> {
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    @Override
    public DetailScreenBinding inflate(LayoutInflater layoutInflater) {
        return DetailScreenBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public void initView(DetailScreenBinding binding, Bundle bundle) {
        PageListAdapter adapter = new PageListAdapter(this);
        binding.detailRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.detailRecycler.setAdapter(adapter);
        ViewClicksKt.throttleClick$default(binding.detailSection, 0L, new BatteryMonitorClickHandler(this), 1, null);
        long now = System.currentTimeMillis();
        getBatteryUsageStats(now - CacheActivity.DAY_MILLIS, now, list -> {
            adapter.setItems(list);
            return Unit.INSTANCE;
        });
    }

    public final void getBatteryUsageStats(long startTime, long endTime, Function1<? super List<BatteryUsageStats>, Unit> onResult) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BatteryUsageStatsLoader(onResult, startTime, endTime, null));
    }

    public static void handleMonitorClick(BatteryMonitorActivity activity) {
        Reporter.INSTANCE.getReporter().reportEvent(activity, StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    protected void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
