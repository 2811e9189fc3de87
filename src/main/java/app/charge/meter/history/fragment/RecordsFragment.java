package app.charge.meter.history.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.chart.ui.usage.stats.AppConfig;
import app.power.PowerMonitor;
import app.power.PowerStats;
import app.power.callback.ResultCallback;
import app.ui.helpers.TimeFormatter;
import defPackage.CacheActivity;

/**
 * The charge-history screen's records tab: the week's bars (the stats page, which reads the week of
 * readings CacheActivity loads), the charge diary, then the last week's charge sessions, one a row.
 */
public final class RecordsFragment extends Fragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final RecordsFragment newInstance() {
            return new RecordsFragment();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        FrameLayout stats = new FrameLayout(inflater.getContext());
        stats.setId(View.generateViewId());
        list.addView(stats);
        getChildFragmentManager().beginTransaction().replace(stats.getId(), AppConfig.companion.newInstance()).commit();
        list.addView(new defPackage.ChargeDiaryView(inflater.getContext(), null));
        long now = System.currentTimeMillis();
        PowerMonitor.Companion.chargeRecords(now - CacheActivity.WEEK_MILLIS, now, new ResultCallback<List<PowerStats>>() {
            @Override
            public void onResult(List<PowerStats> records) {
                for (PowerStats record : records) {
                    TextView row = new TextView(list.getContext());
                    row.setText(record.getStartCount() + "% → " + record.getStopCount() + "%  "
                            + TimeFormatter.formatShort(record.getEndTime() - record.getStartTime()));
                    list.addView(row);
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        return list;
    }
}
